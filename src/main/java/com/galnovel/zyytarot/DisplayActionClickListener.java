/*
 * Shows the display screen's popup menu whenever the action view is tapped.
 */
package com.galnovel.zyytarot;

import android.view.View;

class DisplayActionClickListener implements android.view.View.OnClickListener {
	final TarotDisplayActivity activity;
	
	DisplayActionClickListener(TarotDisplayActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showPopupMenu();
	}

}
