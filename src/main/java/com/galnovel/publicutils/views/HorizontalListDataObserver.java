/*
 * Reacts to adapter changes for HorizontalListView: a change flags the data as changed, while
 * invalidation resets the list. Both first clear the end-of-data notice and any pressed child,
 * then redraw and relayout.
 */
package com.galnovel.publicutils.views;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
	final HorizontalListView listView;

	HorizontalListDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		listView.dataChanged = true;
		listView.dataEndNotified = false;
		listView.releasePressedChild();
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.dataEndNotified = false;
		listView.releasePressedChild();
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
