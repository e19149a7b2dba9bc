/*
 * Describes one image load that PublicImageLoader queues and LoaderRunnable runs; the runnable
 * then hands the task and its drawable to LoaderHandler for the callback.
 */
package com.galnovel.publicutils;

import com.galnovel.publicutils.PublicImageLoader.ImageCallback;

/**
 * 图片加载任务，同一个tagKey和回调视为同一个任务
 * 
 */
class LoadTask {

	final PublicImageLoader loader;
	final String path;// 图片地址或本地路径
	/**
	 * Passed back unchanged to the callback, so the caller can tell which request finished.
	 */
	final int taskKey;
	final ImageCallback callback;
	final boolean isScale;// 是否缩放
	final boolean isLocal;// 是否本地图片
	final String tagKey;// 缓存key
	final boolean isSave;// 下载后是否保留文件
	/**
	 * volatile because it may be set on another thread while LoaderRunnable reads it; a task
	 * marked before it is taken from the queue is dropped with no callback.
	 */
	volatile boolean isRecycle = false;// 已回收，不再加载

	LoadTask(PublicImageLoader loader, String path, int taskKey, ImageCallback callback, boolean isScale,
			boolean isLocal, String tagKey, boolean isSave) {
		this.loader = loader;
		this.path = path;
		this.taskKey = taskKey;
		this.callback = callback;
		this.isScale = isScale;
		this.isLocal = isLocal;
		this.tagKey = tagKey;
		this.isSave = isSave;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LoadTask)) {
			return false;
		}
		String key = ((LoadTask) o).tagKey;
		// Two tasks are equal when they share tagKey and the same callback object; path, taskKey
		// and the flags are ignored, so a second request with the same key and callback counts as
		// a duplicate.
		return (tagKey == null ? key == null : tagKey.equals(key)) && callback == ((LoadTask) o).callback;
	}

	@Override
	public int hashCode() {
		// Uses only tagKey, which fits equals because equal tasks always share it; a null key
		// hashes to 0.
		return tagKey == null ? 0 : tagKey.hashCode();
	}

}
