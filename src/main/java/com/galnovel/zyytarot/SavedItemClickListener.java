/*
 * Handles a tap on a saved-spread row, found by the position stored under item_pos_key. In edit
 * mode it asks to remove that item. Otherwise a type 1 item opens TarotMatrixDetailActivity with
 * its type string, matrix directory and file name, and any other type opens
 * DaliyCardDetailActivity with its CardType.
 */
package com.galnovel.zyytarot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnovel.zyytarot.utils.Utils;

class SavedItemClickListener implements android.view.View.OnClickListener {
	final TarotSavedSpreadsActivity.TarotSavedListAdapter adapter;
	
	SavedItemClickListener(TarotSavedSpreadsActivity.TarotSavedListAdapter adapter){
		this.adapter = adapter;
	}

	public void onClick(View v) {
		Integer position = (Integer)v.getTag(R.id.item_pos_key);
		SavedSpreadItem curItem = (SavedSpreadItem)adapter.getItem(position);
		if(adapter.activity.editMode)
		{
			Utils.showChoose(adapter.activity, R.string.remove_single_label, R.string.remove_spread_single_tip, new RemoveItemChooseListener(this, curItem));
		}else
		{
			if(curItem.matrixType == 1)
			{
				Intent intent = new Intent();
				intent.setClass(adapter.activity, TarotMatrixDetailActivity.class);
				intent.putExtra("typestrkey", curItem.typeString);
				intent.putExtra("matrixtypekey", curItem.matrixType);
				intent.putExtra("matrixnamekey", Utils.sMatrixDirName[curItem.divineBean.getMatrixIndex()]);
				intent.putExtra("filenamekey", curItem.divineBean.getMatrixFileName());
				intent.putExtra("savedtimekey", curItem.savedTime);
				adapter.activity.startActivity(intent);
			}else
			{
				Intent intent = new Intent();
				intent.setClass(adapter.activity, DaliyCardDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("type_key", curItem.cardType);
				bundle.putString("cardtypekey", Utils.sTarotKind);
				bundle.putInt("dailyissavedkey", 1);
				// The saved time goes on the intent directly, and putExtras merges the bundle's
				// values into the same intent, so the detail screen receives them all together.
				intent.putExtra("savedtimekey", curItem.savedTime);
				intent.putExtras(bundle);
				adapter.activity.startActivity(intent);
			}
		}
	}

}
