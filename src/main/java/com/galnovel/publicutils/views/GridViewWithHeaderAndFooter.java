/*
 * GridView that can show full-width headers before its items. Headers added with addHeaderView are
 * kept in headerViewInfos, and setAdapter passes that list to a HeaderViewGridAdapter that wraps
 * the caller's adapter. Item clicks go through HeaderAwareItemListener, and a gesture detector
 * limits touch interception to vertical scrolls.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * 
 * 功能：可加头部的GridView，头部占一整行
 */
public class GridViewWithHeaderAndFooter extends GridView {
	/**
	 * The adapter is wrapped in a HeaderViewGridAdapter that gives each header a row of
	 * numColumns cells; the user's item listeners get adapter positions.
	 */
	OnItemClickListener itemClickListener;
	/**
	 * Package-visible, like itemClickListener, so HeaderAwareItemListener, which is given this
	 * grid, can reach the caller's listeners.
	 */
	OnItemLongClickListener itemLongClickListener;
	/**
	 * Shared by reference with the adapter, so headers added before or after setAdapter are both
	 * seen.
	 */
	private ArrayList headerViewInfos = new ArrayList();
	private HeaderViewGridAdapter gridAdapter = null;
	private HeaderAwareItemListener headerAwareItemListener = new HeaderAwareItemListener(this);
	private GestureDetector gestureDetector;

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
		initView(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// Every constructor calls this, so gestureDetector is never null in onInterceptTouchEvent.
		gestureDetector = new GestureDetector(context, new VerticalScrollGestureListener(this));
	}

	/**
	 * Takes a touch from the cells only for a vertical scroll, so a horizontal drag still reaches
	 * them (or a pager around the grid).
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The detector is fed before the && so it sees every event; if the call sat on the right
		// of the &&, short-circuiting would skip it whenever super returns false.
		boolean vertical = gestureDetector.onTouchEvent(ev);
		return super.onInterceptTouchEvent(ev) && vertical;
	}

	public void addHeaderView(View view) {
		FixedViewInfo info = new FixedViewInfo();
		// Each header is placed inside a HeaderFooterWrapper, the container the adapter puts in
		// the grid; headers cannot be selected and carry no data.
		HeaderFooterWrapper wrapper = new HeaderFooterWrapper(this, getContext());
		wrapper.addView(view);
		info.view = view;
		info.viewContainer = wrapper;
		info.data = null;
		info.isSelectable = false;
		headerViewInfos.add(info);
		// Needed only once an adapter exists; before that, setAdapter picks up the list.
		if (gridAdapter != null) {
			gridAdapter.notifyDataSetChanged();
		}
	}

	public int getHeaderViewCount() {
		return headerViewInfos.size();
	}

	public int getNumColumnsCompatible() {
		return getNumColumns();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Every call wraps the new adapter together with the current header list.
		gridAdapter = new HeaderViewGridAdapter(this, headerViewInfos, adapter);
		super.setAdapter(gridAdapter);
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
		// The grid always gets headerAwareItemListener and the caller's listener is only stored
		// for it to call, so passing the caller's listener straight to super would skip the header
		// handling.
		super.setOnItemClickListener(headerAwareItemListener);
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		itemLongClickListener = listener;
		super.setOnItemLongClickListener(headerAwareItemListener);
	}
}
