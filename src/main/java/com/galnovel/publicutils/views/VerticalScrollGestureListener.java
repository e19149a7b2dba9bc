/*
 * Claims a scroll only when it moves at least as far vertically as horizontally; e.g. distances
 * (3, 5) return true and (5, 3) return false.
 */
package com.galnovel.publicutils.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final GridViewWithHeaderAndFooter gridView;

	VerticalScrollGestureListener(GridViewWithHeaderAndFooter gridView) {
		this.gridView = gridView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if( Math.abs(distanceY) >= Math.abs(distanceX)) {
			return true;
		} else {
			return false;
		}
	}


}
