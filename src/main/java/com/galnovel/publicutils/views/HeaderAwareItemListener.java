/*
 * Shifts grid click and long-click positions past the header rows before passing them to the
 * grid's own listeners.
 */
package com.galnovel.publicutils.views;

import android.view.View;
import android.widget.AdapterView;

class HeaderAwareItemListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	final GridViewWithHeaderAndFooter gridView;

	HeaderAwareItemListener(GridViewWithHeaderAndFooter gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long i) {
		if (gridView.itemClickListener != null) {
			// Each header fills a whole row, so it takes up as many positions as there are
			// columns; e.g. 1 header in 3 columns turns position 4 into adapter position 1.
			int headerViewsCount = gridView.getHeaderViewCount()*gridView.getNumColumnsCompatible();
			int adap_position = position - headerViewsCount;
			// Negative results are header taps and are dropped.
			if (adap_position >= 0) {
				gridView.itemClickListener.onItemClick(parent, view, adap_position, i);
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long i) {
		if (gridView.itemLongClickListener != null) {
			int headerViewsCount = gridView.getHeaderViewCount()*gridView.getNumColumnsCompatible();
			int adap_position = position - headerViewsCount;
			if (adap_position >= 0) {
				gridView.itemLongClickListener.onItemLongClick(parent, view, adap_position, i);
			}
		}
		return true;
	}
}
