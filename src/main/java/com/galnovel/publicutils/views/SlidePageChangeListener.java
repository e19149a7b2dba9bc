/*
 * Keeps a PublicSlideView in step with its ViewPager. Only onPageSelected acts: it writes the new
 * position to the view's currentItem and calls updateTips. The scroll state and offset callbacks
 * are ignored.
 */
package com.galnovel.publicutils.views;

import android.support.v4.view.ViewPager;

class SlidePageChangeListener implements ViewPager.OnPageChangeListener {

	final PublicSlideView slideView;

	SlidePageChangeListener(PublicSlideView slideView) {
		this.slideView = slideView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// A swiped page becomes the current item, so the timer goes on from it and its tip lights.
		slideView.currentItem = position;
		slideView.updateTips();
	}
}
