/*
 * Runnable that asks the horizontal list for a new layout pass when run.
 */
package com.galnovel.publicutils.views;

class LayoutRequestRunnable implements Runnable {
	final HorizontalListView listView;

	LayoutRequestRunnable(HorizontalListView listView) {
		this.listView = listView;
	}

	public void run() {
		listView.requestLayout();
	}
}
