/*
 * Opens the matrix detail screen for a tapped list row. The row's position, stored under a tag id,
 * selects the bean from the adapter. The bean's matrix index picks a directory name from Utils,
 * and its file name is passed alongside, with the matrix type fixed at 0.
 */
package com.galnovel.zyytarot.views;

import android.content.Intent;
import android.view.View;

import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.TarotMatrixDetailActivity;
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.utils.Utils;

class MatrixItemClickListener implements View.OnClickListener {
	final MatrixsFragment$TartorMatrixListAdapter adapter;

	MatrixItemClickListener( MatrixsFragment$TartorMatrixListAdapter adapter ) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag(R.id.tartor_list_item_tag);
		DivineBean item = (DivineBean) adapter.getItem(position);
		Intent it = new Intent();
		it.setClass(adapter.fragment.getActivity(), TarotMatrixDetailActivity.class);
		it.putExtra("matrixnamekey", Utils.sMatrixDirName[item.getMatrixIndex()]);
		it.putExtra("filenamekey", item.getMatrixFileName());
		it.putExtra("matrixtypekey", 0);
		// The adapter's fragment supplies the activity both as the intent's source and to start
		// it, so the fragment must still be attached when the row is tapped.
		adapter.fragment.getActivity().startActivity(it);
	}
}
