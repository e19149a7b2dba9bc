/*
 * Sends a tap on the result bar's share button to TarotGameActivity.shareReading, which builds the
 * text and captures the screen.
 */
package com.galnovel.zyytarot;

import android.view.View;

/**
 * Shares the finished reading: a capture of the table and the cards as text.
 */
class GameShareClickListener implements View.OnClickListener {
	final TarotGameActivity activity;

	GameShareClickListener(TarotGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareReading();
	}
}
