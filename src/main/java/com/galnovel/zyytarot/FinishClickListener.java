/*
 * Click handler that closes the fortunes activity by calling its finish method.
 */
package com.galnovel.zyytarot;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	FinishClickListener(TarotFortunesActivity tarotFortunesActivity) {
		activity = tarotFortunesActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final TarotFortunesActivity activity;
}
