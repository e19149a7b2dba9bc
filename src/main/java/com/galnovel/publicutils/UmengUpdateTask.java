/*
 * Runs an ordinary, non-forced update check with the stored context.
 */
package com.galnovel.publicutils;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

class UmengUpdateTask implements Runnable {

	private final Context context;

	UmengUpdateTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		UmengUpdateAgent.update(context);
	}

}
