/*
 * Wires the result bar's save button to TarotGameActivity.saveReading, which writes the record and
 * disables the button.
 */
package com.galnovel.zyytarot;

import android.view.View;

/**
 * Saves the finished reading to the saved-spreads file.
 */
class GameSaveClickListener implements View.OnClickListener {
	final TarotGameActivity activity;

	GameSaveClickListener(TarotGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveReading();
	}
}
