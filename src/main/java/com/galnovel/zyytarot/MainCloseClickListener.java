/*
 * Closes the main screen when its close view is tapped, by finishing the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;

class MainCloseClickListener implements android.view.View.OnClickListener {
	final TartorMainActivity activity;
	
	MainCloseClickListener(TartorMainActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
