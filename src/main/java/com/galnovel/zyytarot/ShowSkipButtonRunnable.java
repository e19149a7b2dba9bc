/*
 * Makes the activity's skip view visible and wires it to a SkipClickListener; it changes views, so
 * it must run on the UI thread.
 */
package com.galnovel.zyytarot;

import android.view.View;

class ShowSkipButtonRunnable implements Runnable {
	ShowSkipButtonRunnable(TarotGameActivity tarotGameActivity) {
		activity = tarotGameActivity;
	}

	@Override
			public void run() {
				View skipView = activity.findViewById(R.id.skip);
				skipView.setVisibility(View.VISIBLE);
				skipView.setOnClickListener(new SkipClickListener(this));
			}

	final TarotGameActivity activity;
}
