/*
 * Delivers finished image loads to their ImageCallback on the main thread, as LoaderRunnable sends
 * them.
 */
package com.galnovel.publicutils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 把加载结果交给回调（在主线程），加载失败时drawable为null
 * 
 */
class LoaderHandler extends Handler {

	private final PublicImageLoader loader;

	LoaderHandler(PublicImageLoader loader) {
		// Bound to the main looper whatever thread builds it, so callbacks may touch views.
		super(Looper.getMainLooper());
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		// obj is {task, drawable} as LoaderRunnable builds it; the drawable is null when the load
		// failed.
		Object[] result = (Object[]) msg.obj;
		LoadTask task = (LoadTask) result[0];
		task.callback.imageLoaded(task.taskKey, (Drawable) result[1], task.path);
	}

}
