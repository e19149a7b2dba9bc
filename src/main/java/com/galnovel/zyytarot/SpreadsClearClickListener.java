/*
 * Opens a confirmation dialog through Utils.showChoose with the clear label and tip. The user's
 * answer goes to a ClearSpreadsChooseListener that holds the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;

import com.galnovel.zyytarot.utils.Utils;

/**
 * Asks whether to remove every saved reading.
 */
class SpreadsClearClickListener implements android.view.View.OnClickListener {
	final TarotSavedSpreadsActivity activity;

	SpreadsClearClickListener(TarotSavedSpreadsActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		Utils.showChoose(activity, R.string.saved_clear_label, R.string.saved_clear_tip,
				new ClearSpreadsChooseListener(activity));
	}

}
