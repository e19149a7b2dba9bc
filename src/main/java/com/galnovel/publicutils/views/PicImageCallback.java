/*
 * Connects the image loader to PublicPicView: every result, whatever its loadCode or url, goes to
 * the owner's applyDrawable for the one ImageView given at construction, with the full-width flag
 * set. Progress reports are ignored.
 */
package com.galnovel.publicutils.views;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galnovel.publicutils.PublicImageLoader.ImageCallback;

/**
 * Loader callback of PublicPicView: shows the loaded image at the full-width size.
 */
class PicImageCallback implements ImageCallback {

	private final ImageView imageView;
	final PublicPicView owner;

	PicImageCallback(PublicPicView owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	@Override
	public void imageLoaded(int loadCode, Drawable imageDrawable, String url) {
		// A null drawable is ignored by applyDrawable, so the placeholder stays.
		owner.applyDrawable(imageView, imageDrawable, true);
	}

	@Override
	public void loadProgress(int loadCode, String url, String progress) {

	}
}
