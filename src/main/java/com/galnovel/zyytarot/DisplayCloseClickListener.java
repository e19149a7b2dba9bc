/*
 * Closes the display screen when its close view is tapped, by finishing the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;

class DisplayCloseClickListener implements android.view.View.OnClickListener {
	final TarotDisplayActivity activity;
	
	DisplayCloseClickListener(TarotDisplayActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
