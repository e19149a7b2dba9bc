/*
 * Click handler for the fortunes list that starts the daily-card flow; only views tagged 0 under
 * R.id.daily_key react. If today's card was already drawn and its index, up flag and tag are all
 * saved in default preferences, it opens the detail activity with a rebuilt CardType. Otherwise it
 * opens DailyCardActivity to draw. The current tarot kind is passed either way.
 */
package com.galnovel.zyytarot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.galnovel.zyytarot.utils.Utils;

class DailyCardClickListener implements View.OnClickListener {
	DailyCardClickListener(com.galnovel.zyytarot.TarotFortunesActivity.TartorListAdapter tartorListAdapter) {
		adapter = tartorListAdapter;
	}

	@Override
	public void onClick(View v) {
		// Unboxing throws if the view has no Integer tag under this key.
		int tag = (Integer) v.getTag(R.id.daily_key);
		if(tag == 0){//点击每日抽牌
			if(adapter.activity.isDrawnToday()){//已经抽过牌 直接跳到解释页面
				SharedPreferences preferences = PreferenceManager
						.getDefaultSharedPreferences(adapter.activity);
				int index = preferences.getInt("daily_index_key", -1);
				int isUp = preferences.getInt("daily_isup_key", -1);
				String cardTag = preferences.getString("daily_strtag_key", "");
				// -1 and the empty string are the defaults for missing entries, so any missing
				// value sends the user to draw again instead of showing a partial card.
				if(index != -1 && isUp != -1 && !"".equals(cardTag)){
					CardType type = new CardType(index, isUp, cardTag);
					Intent intent = new Intent();
					intent.setClass(adapter.activity, DaliyCardDetailActivity.class);
					//将占卜结果传递给详细解释页面
					Bundle bundle = new Bundle();
					// CardType goes in as a Serializable under type_key, with the deck name under
					// cardtypekey.
					bundle.putSerializable("type_key", type);
					bundle.putString("cardtypekey", Utils.sTarotKind);
					intent.putExtras(bundle);
					adapter.activity.startActivity(intent);
				}else{//监测到未抽牌
					Intent intent = new Intent();
					intent.putExtra("cardtypekey", Utils.sTarotKind);
					intent.setClass(adapter.activity, DailyCardActivity.class);
					adapter.activity.startActivity(intent);
				}
				
			}else{//第一次进来 去抽牌
				Intent intent = new Intent();
				intent.putExtra("cardtypekey", Utils.sTarotKind);
				intent.setClass(adapter.activity, DailyCardActivity.class);
				adapter.activity.startActivity(intent);
			}
		}
	}

	final com.galnovel.zyytarot.TarotFortunesActivity.TartorListAdapter adapter;
}
