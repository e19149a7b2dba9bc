/*
 * An ImageView for one slide page that keeps its PublicSlideView and the item it shows, so click
 * listeners can pass that item on.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

class SlideImageView extends ImageView {
	
	public SlideImageView(PublicSlideView slideView, Context context) {
		super(context);
		this.slideView = slideView;
	}

	public SlideImageView(PublicSlideView slideView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.slideView = slideView;
	}

	public SlideImageView(PublicSlideView slideView, Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.slideView = slideView;
	}

	final PublicSlideView slideView;

	public View tipView = null;
	
	/**
	 * Read on click by SlideItemClickListener and passed on as is, so the listener may receive
	 * null.
	 */
	public SlideBean.SlideItemBean itemBean = null;
}
