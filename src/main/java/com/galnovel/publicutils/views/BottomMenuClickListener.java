/*
 * Forwards a bottom-menu item tap to the menu listener, passing the view's plain tag as an Integer
 * and its tag_one tag, then closes the dialog.
 */
package com.galnovel.publicutils.views;

import android.app.Dialog;
import android.view.View;

import com.galnovel.publicutils.R;

class BottomMenuClickListener implements View.OnClickListener{

	private final BottomMenu.BottomMenuListener mMenuListener;
	private final Dialog mDialog;

	BottomMenuClickListener(BottomMenu.BottomMenuListener menuListener, Dialog dialog) {
		mMenuListener = menuListener;
		mDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		mMenuListener.itemClick((Integer)v.getTag(), v.getTag(R.id.tag_one));
		mDialog.dismiss();
	}
}
