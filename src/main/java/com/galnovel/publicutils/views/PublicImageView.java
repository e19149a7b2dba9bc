/*
 * Shows one image with a progress bar over it, either from a cached file or by downloading it from
 * a URL first. loadImage stores the URL and derives the cache path from its last path segment
 * under the directory that PublicUtils.getFilePath gives for ".fortunepic". If that file exists,
 * showLocalImage loads it through the shared image loader; otherwise an ImageLoadThread is started
 * for this view. downloadImage streams the URL into a ".temp" file and reports each stage to the
 * handler as a status code with the caller's shortId. imagePath is shared state: a running
 * download stops once it no longer matches its shortId.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.publicutils.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 功能: 加载本地或网络图片，当图片已缓存时加载本地图片，否则开启线程下载远程图片
 */
public class PublicImageView extends LinearLayout {
	private Context context = null;
	/** url 远程图片路径 */
	private String url = null;
	/** 缓存文件路径 */
	String imagePath = "";
	/** 远程数据字节长度 */
	int contentLength = 0;
	/** 已下载字节长度 */
	int downloadedBytes = 0;
	/** 下载状态信息传输 */
	static final int STATUS_START = 0;
	/**
	 * These values go into Message.what, and sendStatus puts the download's shortId in
	 * Message.obj.
	 */
	static final int STATUS_PROGRESS = 1;
	static final int STATUS_FINISHED = 2;
	/**
	 * ERROR is sent for a missing or non-positive content length, a null stream, or any exception
	 * during the download.
	 */
	static final int STATUS_ERROR = 3;

	/** Handler对象 */
	private Handler handler = new ImageLoadHandler(this);

	public PublicImageView(Context context) {
		super(context);
		initView(context);
	}

	public PublicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PublicImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 显示无图标识
	 */
	final void showNoImage() {
		ImageView imageView = (ImageView) findViewById(R.id.content_imageview);
		// Passing false keeps the placeholder at its own intrinsic size rather than stretching it
		// to the screen.
		applyDrawable(
				imageView,
				context.getResources().getDrawable(R.drawable.public_noimage),
				false);
	}

	/**
	 * 传送信息给主线程
	 * 
	 * @param what
	 * @param obj
	 */
	private void sendStatus(int what, String obj) {
		// Each report carries the shortId, so the receiver can tell which download it belongs to
		// after the view has switched to another URL.
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * 初始界面UI
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		this.context = context;
		// The layout is inflated without a parent, so the root's XML layout params are dropped and
		// replaced with MATCH_PARENT when it is added.
		View ll = LayoutInflater.from(context).inflate(
				R.layout.public_progress_imageview, null);
		addView(ll, new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 显示drawable
	 * 
	 * @param imageView
	 * @param result
	 * @param limitWidth
	 *            是否按屏幕宽度的5/6缩放
	 */
	final void applyDrawable(ImageView imageView, Drawable result,
			boolean limitWidth) {
		if (imageView == null || result == null)
			return;
		int resultHeight = result.getMinimumHeight();
		int resultWidth = result.getMinimumWidth();
		// Drawables with no intrinsic size, such as plain colors, report 0 here and are set as
		// they are, without new layout params.
		if (resultHeight <= 0 || resultWidth <= 0){
			imageView.setBackgroundDrawable(result);
			return;
		}
	
		if(limitWidth){
			// The width is 5/6 of the screen and the height keeps the aspect ratio. With a screen
			// width of 720 and a 300x200 image, the width is 600 and the height is (200/300)*600 =
			// 400. The float cast stops 200/300 from truncating to 0.
			resultWidth = PublicUtils.screenWidth * 5 / 6;
			resultHeight = (int) (((float)result.getMinimumHeight() / result
					.getMinimumWidth()) * resultWidth);
		}

		// If PublicUtils.screenWidth is 0 or tiny, the scaled size can be 0; the drawable is then
		// set without changing layout params.
		if (resultWidth > 0 && resultHeight > 0) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					resultWidth, resultHeight);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			imageView.setLayoutParams(params);
			imageView.setBackgroundDrawable(result);
		} else
			imageView.setBackgroundDrawable(result);
	}

	/**
	 * 显示本地图片
	 * 
	 * @param localPath
	 */
	void showLocalImage(String localPath) {
		ImageView contentView = (ImageView) findViewById(R.id.content_imageview);
		ProgressBar pb_whole = (ProgressBar) findViewById(R.id.content_progressbar);
		if (localPath != null) {
			// imagePath is the loader's key, the same key that recycle later releases. The
			// callback gets both views, so it can update them if the drawable is not returned
			// here.
			Drawable result = PublicUtils.getImageLoader(context)
					.loadLocalDrawable(0, localPath,
							new ImageLoadCallback(this, contentView, pb_whole),
							false, imagePath);
			// On a null result only the placeholder is applied, and the progress bar and image
			// visibility stay as they are.
			if (result == null)
				showNoImage();
			else {
				applyDrawable(contentView,result,true);
				contentView.setVisibility(View.VISIBLE);
				pb_whole.setVisibility(View.GONE);
				return;
			}
		} else {
			showNoImage();
			contentView.setVisibility(View.VISIBLE);
			pb_whole.setVisibility(View.GONE);
		}
	}

	/**
	 * 下载图片到临时路径
	 * 
	 * @param shortId
	 */
	final void downloadImage(final String shortId) {
		try {
			URL myFileUrl = new URL(url);
			URLConnection conn = myFileUrl.openConnection();
			conn.connect();
			java.io.InputStream is = conn.getInputStream();
			contentLength = conn.getContentLength();
			// getContentLength returns -1 when the length is unknown, and that case is treated as
			// an error before START is sent.
			if (contentLength < 1 || is == null) {
				sendStatus(STATUS_ERROR, shortId);
				return;
			}
			sendStatus(STATUS_START, shortId);
			FileOutputStream fos = new FileOutputStream(getTempPath());
			byte[] buffer = new byte[1024];
			int length = -1;
			while ((length = is.read(buffer)) != -1) {
				// loadImage reassigns imagePath, so a newer request makes this older download
				// close its streams and return without FINISHED or ERROR.
				if(!imagePath.equals(shortId)){
					is.close();
					fos.close();
					return;
				}
				fos.write(buffer, 0, length);
				downloadedBytes += length;
				// One PROGRESS message is sent per read of up to 1024 bytes, with downloadedBytes
				// as the running total.
				sendStatus(STATUS_PROGRESS, shortId);
			}
			sendStatus(STATUS_FINISHED, shortId);
			is.close();
			fos.close();
		} catch (Exception e) {
			sendStatus(STATUS_ERROR, shortId);
			e.printStackTrace();
		}
	}

	/**
	 * 生成临时文件路径
	 * 
	 * @return
	 */
	final String getTempPath() {
		// For a URL ending in "/pics/cover.jpg", the result is "<dir>/cover.jpg.temp". A null URL
		// throws here.
		String tempPath = null;
		String path = PublicUtils.getFilePath(context, ".fortunepic");
		if (path != null) {
			tempPath = new StringBuffer(path).append(File.separator)
					.append(url.substring(url.lastIndexOf("/") + 1))
					.append(".temp").toString();
		}
		return tempPath;
	}

	/**
	 * 生成文件路径
	 * 
	 * @return
	 */
	public String getPath() {
		// This is the same as getTempPath without the ".temp" suffix, so a finished download and
		// its cached file differ only by that suffix.
		String tempPath = null;
		String path = PublicUtils.getFilePath(context, ".fortunepic");
		if (path != null) {
			tempPath = new StringBuffer(path).append(File.separator)
					.append(url.substring(url.lastIndexOf("/") + 1))
					.toString();
		}
		return tempPath;
	}

	/**
	 * 开始加载图片 如果cache中有就用cache的，如果cache中没有就用远程的
	 * 
	 * 
	 * @param url
	 */
	public void loadImage(String url) {
		this.url = url;
		// imagePath is set before anything else so that any older download sees the change at its
		// next chunk. If the path cannot be built (for example, with a null URL), a fixed key is
		// used instead.
		try {
			imagePath = getPath();
		} catch (Exception e1) {
			e1.printStackTrace();
			imagePath = "PublicImageView";
		}
		ProgressBar pb_whole = (ProgressBar) findViewById(R.id.content_progressbar);
		ImageView contentView = (ImageView) findViewById(R.id.content_imageview);
		File file = null;
		String path = null;
		// A NullPointerException from a null URL is caught here, and a null path falls through to
		// the placeholder branch.
		try {
			path = getPath();
			if(path != null)
				file = new File(path);
		} catch (NullPointerException e) {
			e.printStackTrace();
			path = null;
		}
		if (path != null) {
			// A cached file is shown directly; otherwise the download thread is given this view.
			if(file != null && file.exists()){
				showLocalImage(path);
			}else{
				new ImageLoadThread(this).start();
			}
		} else {
			contentView.setVisibility(View.VISIBLE);
			pb_whole.setVisibility(View.GONE);
			showNoImage();
		}
	}

	/**
	 * 释放图片资源
	 */
	public void recycle() {
		// This releases the drawable under the same imagePath key that showLocalImage passed to
		// the loader.
		PublicUtils.getImageLoader(context).recycle(imagePath);
	}

	/**
	 * 重置下载（调取此方法时请确保imagePath和图片更新）
	 */
	public void reset() {
		// This restores the loading state: the progress bar is visible at 0 and the image is
		// hidden until a result arrives.
		ProgressBar pb_whole = (ProgressBar) findViewById(R.id.content_progressbar);
		ImageView contentView = (ImageView) findViewById(R.id.content_imageview);
		pb_whole.setVisibility(View.VISIBLE);
		pb_whole.setProgress(0);
		contentView.setVisibility(View.GONE);
	}

	/**
	 * 设置图片点击事件
	 * 
	 * @param listener
	 */
	public void setImageViewListener(OnClickListener listener) {
		ImageView view = (ImageView) findViewById(R.id.content_imageview);
		view.setOnClickListener(listener);
	}
}
