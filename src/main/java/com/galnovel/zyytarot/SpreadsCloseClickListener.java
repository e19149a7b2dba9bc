/*
 * Closes the saved-spreads screen when its close view is tapped, by finishing the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;

class SpreadsCloseClickListener implements android.view.View.OnClickListener {
	final TarotSavedSpreadsActivity activity;
	
	SpreadsCloseClickListener(TarotSavedSpreadsActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
