/*
 * Closes the about screen when its close view is tapped, by finishing the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;

class AboutCloseClickListener implements android.view.View.OnClickListener {
	final TarotAboutActivity activity;
	
	AboutCloseClickListener(TarotAboutActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
