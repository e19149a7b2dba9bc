/*
 * Forwards a tap on the saved-spreads refresh view to the activity's onRefreshClick.
 */
package com.galnovel.zyytarot;

import android.view.View;

class SpreadsRefreshClickListener implements android.view.View.OnClickListener {
	final TarotSavedSpreadsActivity activity;
	
	SpreadsRefreshClickListener(TarotSavedSpreadsActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onRefreshClick();
	}

}
