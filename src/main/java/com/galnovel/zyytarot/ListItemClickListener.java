/*
 * Opens TarotGameActivity for a tapped spread row. It passes the activity's card type, the matrix
 * directory name for its matrix index, and the matrix file name of the DivineBean at the row's
 * position.
 */
package com.galnovel.zyytarot;

import android.content.Intent;
import android.view.View;

import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.utils.Utils;

class ListItemClickListener implements android.view.View.OnClickListener {
	final TartorListActivity.TartorListAdapter adapter;
	
	ListItemClickListener(TartorListActivity.TartorListAdapter adapter){
		this.adapter = adapter;
	}

	public void onClick(View v) {
		// The row position must be stored under item_pos_key, because it indexes divineBeans
		// directly.
		Integer position = (Integer)v.getTag(R.id.item_pos_key);
		Intent intent = new Intent();
		intent.setClass(adapter.activity, TarotGameActivity.class);
		intent.putExtra("cardtypekey", adapter.activity.cardType);
		intent.putExtra("matrixnamekey", Utils.sMatrixDirName[adapter.activity.matrixIndex]);
		intent.putExtra("filenamekey", ((DivineBean) adapter.activity.divineBeans.get(position)).getMatrixFileName());
		adapter.activity.startActivity(intent);
	}

}
