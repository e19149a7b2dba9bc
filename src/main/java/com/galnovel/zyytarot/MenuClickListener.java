/*
 * Passes the tapped view's Integer tag to the main activity's menuAction, so each menu item is
 * told apart by its tag.
 */
package com.galnovel.zyytarot;

import android.view.View;

class MenuClickListener implements android.view.View.OnClickListener {
	final TartorMainActivity activity;
	
	MenuClickListener(TartorMainActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		int tag = (Integer)v.getTag();
		activity.menuAction(tag);
	}

}
