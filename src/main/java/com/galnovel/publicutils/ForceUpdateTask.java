package com.galnovel.publicutils;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

class ForceUpdateTask implements Runnable {

	private final Context context;

	ForceUpdateTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		UmengUpdateListener handler = new UpdateResponseListener(this, context);
		UmengUpdateAgent.setUpdateListener(handler);
		UmengUpdateAgent.forceUpdate(context);
	}

}
