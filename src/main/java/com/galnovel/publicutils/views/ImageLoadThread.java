/*
 * Background thread that downloads the view's current imagePath, printing any exception.
 */
package com.galnovel.publicutils.views;

class ImageLoadThread extends Thread {
	final PublicImageView imageView;

	ImageLoadThread(PublicImageView imageView) {
		this.imageView = imageView;
	}

	public void run() {
		try {
			imageView.downloadImage(imageView.imagePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
