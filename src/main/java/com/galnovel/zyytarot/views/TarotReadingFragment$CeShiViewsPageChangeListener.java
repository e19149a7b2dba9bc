/*
 * Keeps the global card count in step with the reading pager. Selecting page 0 sets
 * Utils.sCardCount to 22, and any other page sets it to 78, after which the fragment is asked to
 * refresh.
 */
package com.galnovel.zyytarot.views;

import android.support.v4.view.ViewPager;

import com.galnovel.zyytarot.utils.Utils;

/**
 * Page 0 reads with the 22 major arcana, page 1 with all 78 cards; a page change sets the count
 * and refreshes the tabs and the title.
 */
public class TarotReadingFragment$CeShiViewsPageChangeListener implements ViewPager.OnPageChangeListener {
	final TarotReadingFragment fragment;

	public TarotReadingFragment$CeShiViewsPageChangeListener(TarotReadingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The count is set before updateTabs so that the refresh reads the new value.
		Utils.sCardCount = position == 0 ? 22 : 78;
		fragment.updateTabs();
	}
}
