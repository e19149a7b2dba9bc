package com.galnovel.publicutils.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Record for a fixed grid view, with its data, selectability and container.
 */
class FixedViewInfo {
	/** The view to add to the grid */
	public View view;
	/** The data backing the view. */
	public Object data;
	/** <code>true</code> if the fixed view should be selectable in the grid */
	public boolean isSelectable;
	public ViewGroup viewContainer;

}
