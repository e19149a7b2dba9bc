package com.galnovel.publicutils.views;

/**
 * Called when a footer pull is released far enough; end it with onFooterRefreshComplete.
 */
public interface PullToRefreshView$OnFooterRefreshListener {
	void onFooterRefresh(PullToRefreshView view);
}
