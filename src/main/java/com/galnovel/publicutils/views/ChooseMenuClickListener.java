/*
 * Handles a tap on a choose-menu row by reading the row position from its tag_one tag and looking
 * up that entry's text. It reports both to the listener, then dismisses the dialog.
 */
package com.galnovel.publicutils.views;

import android.app.Dialog;
import android.view.View;

import com.galnovel.publicutils.R;

import java.util.ArrayList;

class ChooseMenuClickListener implements View.OnClickListener{
	private final ArrayList mItems;
	private final ChooseMenu.ChooseMenuListener mChooseMenuListener;
	private final Dialog mDialog;

	ChooseMenuClickListener(ArrayList items,ChooseMenu.ChooseMenuListener chooseMenuListener,Dialog dialog){
		mItems = items;
		mChooseMenuListener = chooseMenuListener;
		mDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag(R.id.tag_one);
		// Entries are cast to String, so the list must hold a string at every tagged position.
		String text = (String) mItems.get(position);
		mChooseMenuListener.itemClick(position, text);  //调用item点击事件接口
		mDialog.dismiss();
	}
}
