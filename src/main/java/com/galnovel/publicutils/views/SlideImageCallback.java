/*
 * Receives an image result from PublicImageLoader for one slide page and shows it with
 * CENTER_CROP; a null drawable or view leaves the current image in place, and progress reports are
 * ignored.
 */
package com.galnovel.publicutils.views;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galnovel.publicutils.PublicImageLoader.ImageCallback;

class SlideImageCallback implements ImageCallback {
	
	SlideImageCallback(SlidePagerAdapter adapter, SlideImageView slideItemView) {
		this.adapter = adapter;
		this.slideItemView = slideItemView;
	}

	@Override
	public void imageLoaded(int identify, Drawable drawable, String url) {
		if(slideItemView != null && drawable != null){
			slideItemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			slideItemView.setImageDrawable(drawable);
		}
	}

	@Override
	public void loadProgress(int identify, String url, String fileName) {
		
	}
	
	private final SlideImageView slideItemView;
	
	final SlidePagerAdapter adapter;
}
