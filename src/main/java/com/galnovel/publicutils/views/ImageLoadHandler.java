/*
 * Handles download status messages for PublicImageView on the handler's thread. Start shows the
 * progress bar sized to the content length, and progress updates it with the bytes downloaded.
 * Finish renames the temp file to the final path and shows it, and errors show the no-image
 * placeholder.
 */
package com.galnovel.publicutils.views;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galnovel.publicutils.R;

import java.io.File;

class ImageLoadHandler extends Handler {
	final PublicImageView imageView;

	ImageLoadHandler(PublicImageView imageView) {
		this.imageView = imageView;
	}

	public void handleMessage(Message msg) {
		String imgPath = (String) msg.obj;
		// Each message carries the path it belongs to, and messages for any other path than the
		// view's current one are dropped.
		if (imageView.imagePath.equals(imgPath)) {
			ProgressBar progressBar = (ProgressBar) imageView.findViewById(R.id.content_progressbar);
			ImageView imgView = (ImageView) imageView
					.findViewById(R.id.content_imageview);
			switch (msg.what) {
				case PublicImageView.STATUS_START:
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setMax(imageView.contentLength);
					break;
				case PublicImageView.STATUS_PROGRESS:
					progressBar.setProgress(imageView.downloadedBytes);
					break;
				case PublicImageView.STATUS_FINISHED:
					try {
						File tempFile = new File(imageView.getTempPath());
						File file = new File(imageView.getPath());
						tempFile.renameTo(file);
						// Only .jpg, .png or .gif paths are displayed after the rename; the byte
						// counters are then cleared for the next download.
						if (imageView.getPath().endsWith(".jpg")
								|| imageView.getPath().endsWith(".png")
								|| imageView.getPath().endsWith(".gif")) {
							imageView.showLocalImage(imageView.getPath());
						}
						imageView.downloadedBytes = 0;
						imageView.contentLength = 0;
					} catch (Exception e) {
						e.printStackTrace();
						if(progressBar!=null){
							progressBar.setVisibility(View.GONE);
						}
						if(imgView!=null){
							imgView.setVisibility(View.VISIBLE);
							imageView.showNoImage();
						}
					}
					break;
				case PublicImageView.STATUS_ERROR:
					// 下载失败
					if(progressBar!=null){
						progressBar.setVisibility(View.GONE);
					}
					if(imgView!=null){
						imgView.setVisibility(View.VISIBLE);
						imageView.showNoImage();
					}
					break;
			}
			super.handleMessage(msg);
		}
	}
}
