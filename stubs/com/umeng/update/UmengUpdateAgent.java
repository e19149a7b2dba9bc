package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK's agent (the SDK and its update server cannot be had):
 * there is no server to ask, so each check answers "no update" (status 1) to the listener
 * set with setUpdateListener, if any.
 */
public class UmengUpdateAgent {

	private static UmengUpdateListener listener = null;

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		report();
	}

	public static void forceUpdate(Context context) {
		report();
	}

	private static void report() {
		if (listener != null) {
			// This answers at once, inside update, while Umeng answers only after asking its
			// server.
			listener.onUpdateReturned(1, null);
		}
	}

}
