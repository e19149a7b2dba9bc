/*
 * Each tap flips the activity's editMode and calls updateView(-1), so the list redraws in the new
 * mode.
 */
package com.galnovel.zyytarot;

import android.view.View;

/**
 * Turns edit mode on or off; in edit mode a row tap asks to remove the row.
 */
class SpreadsEditClickListener implements android.view.View.OnClickListener {
	final TarotSavedSpreadsActivity activity;

	SpreadsEditClickListener(TarotSavedSpreadsActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.editMode = !activity.editMode;
		activity.updateView(-1);
	}

}
