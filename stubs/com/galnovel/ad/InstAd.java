package com.galnovel.ad;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitial ad (the SDK cannot be had): asked to show one, it shows
 * none.
 */
public class InstAd {

	public static void show(Activity activity) {
	}

}
