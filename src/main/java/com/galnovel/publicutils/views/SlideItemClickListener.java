/*
 * Forwards a page click to the slide view's item click listener with that page's item bean; does
 * nothing while no listener is set.
 */
package com.galnovel.publicutils.views;

import android.view.View;

class SlideItemClickListener implements View.OnClickListener {

	SlideItemClickListener(SlidePagerAdapter adapter, SlideImageView slideItemView) {
		this.adapter = adapter;
		this.slideItemView = slideItemView;
	}

	@Override
	public void onClick(View v) {
		if(adapter.slideView.itemClickListener != null){
			adapter.slideView.itemClickListener.onItemClick(slideItemView.itemBean);
		}
	}
	
	private final SlideImageView slideItemView;
	
	final SlidePagerAdapter adapter;
}
