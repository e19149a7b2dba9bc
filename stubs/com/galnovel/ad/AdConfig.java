package com.galnovel.ad;

/**
 * Stand-in for the ad SDK's ad configuration (the SDK cannot be had): it takes the
 * ad config reply; no ad is ever shown.
 */
public class AdConfig {

	public void analyseBean(byte[] data) {
	}

}
