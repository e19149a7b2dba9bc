/*
 * Opens the main screen's menu popup whenever the open view is tapped.
 */
package com.galnovel.zyytarot;

import android.view.View;

class MainOpenClickListener implements android.view.View.OnClickListener {
	final TartorMainActivity activity;
	
	MainOpenClickListener(TartorMainActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showMenuPopup();
	}

}
