/*
 * Routes a tap on a reading-type button. Any position above 0 opens the card list for that type,
 * and position 0 is the daily card. If a draw is saved for today and its index, upright flag and
 * tag are all present, the saved card is rebuilt as a CardType and its detail screen opened;
 * otherwise the daily draw screen opens. Every intent carries Utils.sTarotKind under cardtypekey.
 */
package com.galnovel.zyytarot.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.galnovel.zyytarot.CardType;
import com.galnovel.zyytarot.DailyCardActivity;
import com.galnovel.zyytarot.DaliyCardDetailActivity;
import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.TartorListActivity;
import com.galnovel.zyytarot.utils.Utils;

class TarotTypeClickListener implements View.OnClickListener {
	final TarotReadingFragment fragment;

	TarotTypeClickListener(TarotReadingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag(R.id.tartor_list_item_tag);
		Intent intent = null;
		// The position comes from the tag the grid adapter set, so tartortypekey follows the order
		// of typeNames.
		if (position > 0) {
			intent = new Intent();
			intent.setClass(fragment.getActivity(), TartorListActivity.class);
			intent.putExtra("cardtypekey", Utils.sTarotKind);
			intent.putExtra("tartortypekey", position);
			fragment.getActivity().startActivity(intent);
		} else {
			if (fragment.hasDrawnToday()) {
				SharedPreferences sharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(fragment.getActivity());
				int index = sharedPreferences.getInt("daily_index_key", -1);
				int isup = sharedPreferences.getInt("daily_isup_key", -1);
				String strTagString = sharedPreferences.getString(
						"daily_strtag_key", "");
				// The defaults passed above mark absent keys, so any missing value falls back to a
				// new draw even when today's day key is set.
				if (index == -1 || isup == -1 || "".equals(strTagString)) {
					intent = new Intent();
					intent.putExtra("cardtypekey", Utils.sTarotKind);
					intent.setClass(fragment.getActivity(),
							DailyCardActivity.class);
					fragment.getActivity().startActivity(intent);
				} else {
					CardType item = new CardType(index, isup, strTagString);
					intent = new Intent();
					intent.setClass(fragment.getActivity(),
							DaliyCardDetailActivity.class);
					Bundle bundle = new Bundle();
					// The card goes in as a Serializable under type_key, and the kind is added to
					// the same bundle.
					bundle.putSerializable("type_key", item);
					bundle.putString("cardtypekey", Utils.sTarotKind);
					intent.putExtras(bundle);
					fragment.getActivity().startActivity(intent);
				}
			} else {
				intent = new Intent();
				intent.putExtra("cardtypekey", Utils.sTarotKind);
				intent.setClass(fragment.getActivity(), DailyCardActivity.class);
				fragment.getActivity().startActivity(intent);
			}
		}

	}
}
