package com.galnovel.ad;

/**
 * Stand-in for the ad SDK's ad configuration (the SDK cannot be had): it takes the
 * ad config reply and keeps it; no ad is ever shown.
 */
public class AdConfig {

	private byte[] data = null;

	public void analyseBean(byte[] data) {
		this.data = data;
	}

}
