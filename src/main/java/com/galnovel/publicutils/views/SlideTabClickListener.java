/*
 * Jumps the slide view to the page whose index is stored as an Integer tag on the clicked tab.
 */
package com.galnovel.publicutils.views;

import android.view.View;

class SlideTabClickListener implements View.OnClickListener {
	
	final PublicSlideView slideView;
	
	SlideTabClickListener(PublicSlideView slideView){
		this.slideView = slideView;
	}
	
	@Override
	public void onClick(View v) {
		slideView.currentItem = (Integer) v.getTag();
		slideView.showCurrentItem();
	}
}
