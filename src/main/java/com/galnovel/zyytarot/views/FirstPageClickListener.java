/*
 * Click handler that moves the given pager to its first page; TarotReadingFragment attaches it to
 * the first tab image.
 */
package com.galnovel.zyytarot.views;

import android.support.v4.view.ViewPager;
import android.view.View;

class FirstPageClickListener implements View.OnClickListener {
	private final ViewPager pager;
	final TarotReadingFragment fragment;

	FirstPageClickListener(TarotReadingFragment fragment, ViewPager pager) {
		this.fragment = fragment;
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
		pager.setCurrentItem(0);
	}

}
