/*
 * Loads drawables from local files or URLs on one background thread. The load methods first answer
 * from a cache of soft references keyed by tagKey; on a miss they append a LoadTask to a bounded
 * queue and wake the loader. The loader runnable and handler are both built with this object;
 * taskQueue, currentTask and drawableCache are package-visible state shared with them. Downloads
 * stream into a ".temp" file, which is renamed to the local path and decoded. recycle flags
 * pending or running tasks so a download stops early.
 */
package com.galnovel.publicutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

public class PublicImageLoader {

	/**
	 * Results come back through this callback with the caller's taskKey. A cache hit calls
	 * imageLoaded synchronously, on the caller's thread.
	 */
	public interface ImageCallback {

		void imageLoaded(int taskKey, Drawable imageDrawable, String path);

		void loadProgress(int taskKey, String url, String progress);

	}

	private Context context = null;
	/**
	 * Maps tagKey to a SoftReference of a Drawable. An entry whose drawable was collected counts
	 * as a miss, and the image is loaded again.
	 */
	HashMap drawableCache;
	boolean initialized = false;
	private final int defaultQueueSize = 25;
	/**
	 * The single-argument constructor replaces this initial 10 with defaultQueueSize (25).
	 */
	private int maxQueueSize = 10;
	/**
	 * Pending LoadTasks in arrival order; when full, the oldest at index 0 is dropped. Duplicate
	 * detection uses contains, so it relies on LoadTask.equals.
	 */
	ArrayList taskQueue = new ArrayList();
	LoadTask currentTask = null;
	/**
	 * The runnable doubles as the monitor object that wakeLoader notifies.
	 */
	private Runnable loaderRunnable = new LoaderRunnable(this);
	Handler handler = new LoaderHandler(this);

	/**
	 * Turns a task into a drawable. For a remote task, the URL is first mapped to a local path
	 * with PublicUtils.getPath. If that file exists it is decoded directly, scaled through
	 * PublicUtils.getBitmap when isScale is set; otherwise downloadDrawable fetches it. Any
	 * exception or out-of-memory error yields null instead of propagating.
	 */
	Drawable resolveDrawable(LoadTask loadTask) {
		Drawable drawable = null;
		String path = loadTask.path;
		boolean isScale = loadTask.isScale;
		if (!loadTask.isLocal) {
			try {
				path = PublicUtils.getPath(path);
			} catch (Exception e) {
				e.printStackTrace();
				return drawable;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				return drawable;
			}
		}
		try {
			File file = new File(path);
			if (file.exists()) {
				if (isScale) {
					Bitmap bitmap = PublicUtils.getBitmap(path);
					if (bitmap != null) {
						// Passing the context's resources sets the drawable's target density to
						// the display's.
						drawable = new BitmapDrawable(context.getResources(), bitmap);
					}
				} else {
					drawable = Drawable.createFromPath(path);
				}
			} else {
				drawable = downloadDrawable(loadTask, path);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * Streams the URL body in 1 KB chunks into a cache file, renames it to localPath, and decodes
	 * that file. It returns null when the reported length is 0, when the task is recycled
	 * mid-download, or on any exception or error. When isSave is false, the local file is deleted
	 * after decoding, so only the drawable remains.
	 */
	private Drawable downloadDrawable(LoadTask loadTask, String localPath) {
		Drawable drawable = null;
		String urlpath = loadTask.path;
		boolean isScale = loadTask.isScale;
		boolean isSave = loadTask.isSave;
		try {
			// Only spaces are encoded; every other character is passed to URL unchanged.
			URL url = new URL(urlpath.replace(" ", "%20"));// 卡牌文件名带空格
			URLConnection conn = url.openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			// getContentLength returns -1 when the length is unknown, which still passes the != 0
			// test, so bodies of unknown length are downloaded.
			int filesize = conn.getContentLength();
			String cachePath = getCachePath(urlpath);// 缓存路径
			if (filesize != 0 && is != null) {
				FileOutputStream fos = new FileOutputStream(cachePath);
				byte[] data = new byte[1024];
				int len = 0;
				while ((len = is.read(data)) != -1) {
					fos.write(data, 0, len);
					// The recycle flag is checked after every chunk, so recycle() stops a running
					// download within one 1 KB read; the partial .temp file is not removed.
					if (loadTask.isRecycle) {
						is.close();
						fos.close();
						return null;
					}
				}
				// The rename result is not checked here; success is judged afterwards by whether
				// localPath exists.
				new File(cachePath).renameTo(new File(localPath));// 缓存目录下文件移动到本地
				is.close();
				fos.close();
			} else {
				is.close();
				return null;
			}
			File lf = new File(localPath);
			if (lf.exists()) {
				if (isScale) {
					Bitmap bitmap = PublicUtils.getBitmap(localPath);
					if (bitmap != null) {
						drawable = new BitmapDrawable(bitmap);
					}
				} else {
					drawable = Drawable.createFromPath(localPath);
				}
			} else {
				drawable = null;
			}
			if (!isSave) {
				lf.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * Builds the cache file path in the ".fortunepic" folder from PublicUtils.getFilePath, naming
	 * it after the last URL segment plus ".temp": a URL ending in /cards/b.png gives
	 * folder/b.png.temp. Returns null when no folder is available.
	 */
	private String getCachePath(String urlpath) {
		String folderPath = PublicUtils.getFilePath(context, ".fortunepic");
		if (folderPath != null) {
			StringBuffer sb = new StringBuffer(folderPath);
			sb.append(File.separator).append(urlpath.substring(urlpath.lastIndexOf("/") + 1)).append(".temp");
			return sb.toString();
		} else {
			return null;
		}
	}

	/**
	 * Both constructors build the cache and start the loader thread at once, so requests can be
	 * queued immediately after construction.
	 */
	public PublicImageLoader(Context context) {
		maxQueueSize = defaultQueueSize;
		drawableCache = new HashMap();
		this.context = context;
		initialized = true;
		startLoaderThread();
	}

	public PublicImageLoader(Context context, int maxQueueSize) {
		this.maxQueueSize = maxQueueSize;
		drawableCache = new HashMap();
		this.context = context;
		initialized = true;
		startLoaderThread();
	}

	/**
	 * Every construction starts a new thread; nothing in this class stops it.
	 */
	private void startLoaderThread() {
		new Thread(loaderRunnable).start();
	}

	/**
	 * notify must be called while holding the object's monitor, hence the synchronized block; it
	 * wakes one thread waiting on loaderRunnable.
	 */
	private void wakeLoader() {
		synchronized (loaderRunnable) {
			loaderRunnable.notify();
		}
	}

	/**
	 * Decodes the file at full size, rewrites it in place as a PNG through saveBitmap, and returns
	 * it wrapped in a BitmapDrawable. It returns null if decoding gives no bitmap or throws.
	 */
	public Drawable decodeFile(String localPath) {
		BitmapDrawable bd = null;
		try {
			InputStream is = new FileInputStream(new File(localPath));
			BufferedInputStream bis = new BufferedInputStream(is, 16384);
			// mark followed immediately by reset leaves the stream at its start; with
			// inJustDecodeBounds false, the decode produces a full bitmap.
			bis.mark(0);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			bis.reset();
			Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
			is.close();
			bis.close();
			if (bitmap != null) {
				saveBitmap(bitmap, localPath);
			}
			if (bitmap != null) {
				bd = new BitmapDrawable(bitmap);
				return bd;
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		return bd;
	}

	/**
	 * On a cache hit, returns the drawable and also passes it to imageCallback. Otherwise it
	 * queues a remote task with isSave true and returns null, and the result arrives later through
	 * the callback. A request equal to one already queued is not added again and does not wake the
	 * loader.
	 */
	public Drawable loadDrawable(int taskKey, String path, ImageCallback imageCallback, boolean isScale, String tagKey) {
		// if the key is already in the hashmap, return the drawable held in
		// the softreference
		if (drawableCache.containsKey(tagKey)) {
			SoftReference softReference = (SoftReference) drawableCache.get(tagKey);
			Drawable drawable = (Drawable) softReference.get();
			if (drawable != null) {
				imageCallback.imageLoaded(taskKey, drawable, path);
				return drawable;
			}
		}
		// create the loadtask item and put in the queue for the background
		// thread to pick up
		LoadTask loadTask = new LoadTask(this, path, taskKey, imageCallback, isScale, false, tagKey, true);
		if (!taskQueue.contains(loadTask)) {
			// With maxQueueSize 25 and 25 tasks pending, a 26th request evicts the oldest, so the
			// newest requests are the ones kept.
			if (taskQueue.size() >= maxQueueSize) {
				// remove the top item from queue and add new one
				taskQueue.remove(0);
				taskQueue.add(loadTask);
			} else {
				taskQueue.add(loadTask);
			}
			wakeLoader();
		}
		return null;
	}

	/**
	 * Same as the five-argument overload, but the caller chooses isSave; false makes
	 * downloadDrawable delete the local file after decoding.
	 */
	public Drawable loadDrawable(int taskKey, String path, ImageCallback imageCallback, boolean isScale,
			String tagKey, boolean isSave) {
		// if the key is already in the hashmap, return the drawable held in
		// the softreference
		if (drawableCache.containsKey(tagKey)) {
			SoftReference softReference = (SoftReference) drawableCache.get(tagKey);
			Drawable drawable = (Drawable) softReference.get();
			if (drawable != null) {
				imageCallback.imageLoaded(taskKey, drawable, path);
				return drawable;
			}
		}
		// create the loadtask item and put in the queue for the background
		// thread to pick up
		LoadTask loadTask = new LoadTask(this, path, taskKey, imageCallback, isScale, false, tagKey, isSave);
		if (!taskQueue.contains(loadTask)) {
			if (taskQueue.size() >= maxQueueSize) {
				// remove the top item from queue and add new one
				taskQueue.remove(0);
				taskQueue.add(loadTask);
			} else {
				taskQueue.add(loadTask);
			}
			wakeLoader();
		}
		return null;
	}

	/**
	 * Skips the cache and removes any equal queued task before adding it again, so a repeated
	 * request moves to the back of the queue instead of being ignored.
	 */
	public Drawable loadDrawableIgnoreCache(int taskKey, String path, ImageCallback imageCallback, boolean isScale,
			String tagKey) {
		LoadTask loadTask = new LoadTask(this, path, taskKey, imageCallback, isScale, false, tagKey, true);
		taskQueue.remove(loadTask);
		if (!taskQueue.contains(loadTask)) {
			if (taskQueue.size() >= maxQueueSize) {
				// remove the top item from queue and add new one
				taskQueue.remove(0);
				taskQueue.add(loadTask);
			} else {
				taskQueue.add(loadTask);
			}
			wakeLoader();
		}
		return null;
	}

	/**
	 * Like loadDrawable, but the task is marked local, so resolveDrawable uses the path as a file
	 * path without mapping it.
	 */
	public Drawable loadLocalDrawable(int taskKey, String path, ImageCallback imageCallback, boolean isScale,
			String tagKey) {
		if (drawableCache.containsKey(tagKey)) {
			SoftReference softReference = (SoftReference) drawableCache.get(tagKey);
			Drawable drawable = (Drawable) softReference.get();
			if (drawable != null) {
				imageCallback.imageLoaded(taskKey, drawable, path);
				return drawable;
			}
		}
		// create the loadtask item and put in the queue for the background
		// thread to pick up
		LoadTask loadTask = new LoadTask(this, path, taskKey, imageCallback, isScale, true, tagKey, true);
		if (!taskQueue.contains(loadTask)) {
			if (taskQueue.size() >= maxQueueSize) {
				// remove the top item from queue and add new one
				taskQueue.remove(0);
				taskQueue.add(loadTask);
			} else {
				taskQueue.add(loadTask);
			}
			wakeLoader();
		}
		return null;
	}

	/**
	 * Local-path counterpart of loadDrawableIgnoreCache: no cache lookup, and an equal queued task
	 * is moved to the back.
	 */
	public Drawable loadLocalDrawableIgnoreCache(int taskKey, String path, ImageCallback imageCallback,
			boolean isScale, String tagKey) {
		LoadTask loadTask = new LoadTask(this, path, taskKey, imageCallback, isScale, true, tagKey, true);
		taskQueue.remove(loadTask);
		if (!taskQueue.contains(loadTask)) {
			if (taskQueue.size() >= maxQueueSize) {
				// remove the top item from queue and add new one
				taskQueue.remove(0);
				taskQueue.add(loadTask);
			} else {
				taskQueue.add(loadTask);
			}
			wakeLoader();
		}
		return null;
	}

	/**
	 * Removes the cache entry and recycles its bitmap, so no view may draw that drawable
	 * afterwards. It then flags the running task and the first queued task with the same tagKey,
	 * which makes downloadDrawable abandon them. Later queued duplicates are not flagged because
	 * of the break.
	 */
	public void recycle(String tagKey) {
		if (drawableCache != null) {
			SoftReference softReference = (SoftReference) drawableCache.remove(tagKey);
			if (softReference != null) {
				Drawable drawable = (Drawable) softReference.get();
				if (drawable != null) {
					if (drawable instanceof BitmapDrawable) {
						((BitmapDrawable) drawable).getBitmap().recycle();
					}
				}
			}
		}
		if (currentTask != null && tagKey != null && tagKey.equals(currentTask.tagKey)) {
			currentTask.isRecycle = true;
		}
		for (int k = 0; k < taskQueue.size(); k++) {
			LoadTask loadTask = (LoadTask) taskQueue.get(k);
			if (tagKey != null && tagKey.equals(loadTask.tagKey)) {
				loadTask.isRecycle = true;
				break;
			}
		}
	}

	/**
	 * Writes bm as a PNG to picName, creating the file first; the quality of 100 does not matter
	 * because PNG is lossless. Errors are printed, and if the stream cannot be opened, the method
	 * returns without writing.
	 */
	public void saveBitmap(Bitmap bm, String picName) {
		File f = new File(picName);
		try {
			f.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		try {
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
