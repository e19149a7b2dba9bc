/*
 * Reacts to the config fetch that PublicUtils.init starts: a ConfigBean.TAG message runs
 * ForceUpdateTask, and a ConfigBean.OTHERTAG message requests the ad config when sTarotAd is set.
 */
package com.galnovel.publicutils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 处理配置文件读取结果：有新版本时检查更新，之后读取广告配置
 * 
 */
class ConfigResultCallback implements Handler.Callback {

	private final Context context;

	ConfigResultCallback(Context context) {
		this.context = context;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case ConfigBean.TAG:
			// run() is called directly, so the task runs on the thread that handles this message,
			// not on a new thread.
			new ForceUpdateTask(context).run();
			break;
		case ConfigBean.OTHERTAG:
			if (PublicUtils.sTarotAd != null) {
				HttpUtils.get(PublicUtils.sTarotAd, new AdConfigResponseHandler());
			}
			break;
		}
		// Returning true marks every message as handled, including messages with other what
		// values.
		return true;
	}

}
