package com.galnovel.publicutils.views;

/**
 * Called when a header refresh starts, including from autoHeadRefresh; end it with
 * onHeaderRefreshComplete.
 */
public interface PullToRefreshView$OnHeaderRefreshListener {
	void onHeaderRefresh(PullToRefreshView view);
}
