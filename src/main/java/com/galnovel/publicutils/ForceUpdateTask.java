/*
 * Registers an UpdateResponseListener before starting a forced update check, so the listener is
 * already in place when the result arrives.
 */
package com.galnovel.publicutils;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

class ForceUpdateTask implements Runnable {

	private final Context context;

	ForceUpdateTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this, context));
		UmengUpdateAgent.forceUpdate(context);
	}

}
