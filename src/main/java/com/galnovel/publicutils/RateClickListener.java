/*
 * Sends the user to the market to rate the app, and starts a timer that decides whether enough
 * time has passed for the rating to count.
 */
package com.galnovel.publicutils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

/**
 * 去好评：打开市场，sGoodDelay毫秒后算好评完成，回来时由doGoodMission发奖励
 */
class RateClickListener implements View.OnClickListener, Runnable {

	private final PublicFragmentActivity activity;
	private final SharedPreferences preferences;
	private final Dialog dialog;

	RateClickListener(PublicFragmentActivity activity, SharedPreferences preferences, Dialog dialog) {
		this.activity = activity;
		this.preferences = preferences;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The flags are set before leaving the app so they are in place when the user returns;
		// sGoodTimeOn becomes true only when run fires, sGoodDelay ms later (10000 by default).
		PublicUtils.sIsGooding = true;
		PublicUtils.sGoodTimeOn = false;
		// The Handler uses the looper of the thread handling the click, which is the main thread.
		new Handler().postDelayed(this, PublicUtils.sGoodDelay);
		dialog.dismiss();
		PublicUtils.gotoMarketAction(activity);
	}

	@Override
	public void run() {
		PublicUtils.sGoodTimeOn = true;
	}

}
