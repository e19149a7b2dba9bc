/*
 * Click handler that reaches the game activity through its ShowSkipButtonRunnable owner and calls
 * skipAction.
 */
package com.galnovel.zyytarot;

import android.view.View;

class SkipClickListener implements android.view.View.OnClickListener {
	SkipClickListener(ShowSkipButtonRunnable showSkipButtonRunnable) {
		owner = showSkipButtonRunnable;
	}

	@Override
					public void onClick(View v) {
						owner.activity.skipAction();
					}

	final ShowSkipButtonRunnable owner;
}
