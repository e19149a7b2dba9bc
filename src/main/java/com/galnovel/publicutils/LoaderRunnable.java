/*
 * Worker loop for PublicImageLoader: it takes tasks from taskQueue in order, loads each one,
 * caches the ones that succeed and posts every result to the loader's handler.
 */
package com.galnovel.publicutils;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;

/**
 * 图片加载线程，队列为空时等待wakeLoader唤醒
 * 
 */
class LoaderRunnable implements Runnable {

	private final PublicImageLoader loader;

	LoaderRunnable(PublicImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		while (true) {
			LoadTask task = null;
			// Waits on this object's monitor, so code that adds tasks must notify this same
			// runnable; an interrupt ends the thread.
			synchronized (this) {
				while (loader.taskQueue.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				task = (LoadTask) loader.taskQueue.remove(0);
			}
			if (task.isRecycle) {
				continue;
			}
			loader.currentTask = task;
			Drawable drawable = loader.resolveDrawable(task);
			loader.currentTask = null;
			if (drawable != null) {
				// Soft references let the garbage collector reclaim cache entries when memory is
				// low. Failed loads are not cached, so the next request tries again.
				loader.drawableCache.put(task.tagKey, new SoftReference(drawable));
			}
			// Sent even when drawable is null, so the callback always gets an answer.
			loader.handler.sendMessage(loader.handler.obtainMessage(0, new Object[] { task, drawable }));
		}
	}

}
