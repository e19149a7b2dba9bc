/*
 * Flattens the grid's header rows and the wrapped adapter into one position space: the first
 * headers × columns positions are header cells, and every later position is shifted down to the
 * adapter. headerCells() is worked out again on every call from the grid's current column count,
 * so all methods agree even after the column count changes. Data set observers are registered both
 * here and on the wrapped adapter, so a change in either one reaches the grid.
 */
package com.galnovel.publicutils.views;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Grid cells of a GridViewWithHeaderAndFooter: a row of numColumns cells per header, then the
 * adapter's items. A header sits in the first cell of its row, in a container as wide as the
 * grid; the other cells of the row are empty and as tall as the header.
 */
class HeaderViewGridAdapter extends BaseAdapter {
	final GridViewWithHeaderAndFooter gridView;
	private final ArrayList headerViewInfos;
	private final ListAdapter adapter;

	HeaderViewGridAdapter(GridViewWithHeaderAndFooter gridView, ArrayList headerViewInfos, ListAdapter adapter) {
		this.gridView = gridView;
		this.headerViewInfos = headerViewInfos;
		this.adapter = adapter;
	}

	private int columns() {
		// The count never drops below 1, so a grid reporting 0 columns cannot make position /
		// columns() divide by zero.
		return Math.max(gridView.getNumColumnsCompatible(), 1);
	}

	private int headerCells() {
		return headerViewInfos.size() * columns();
	}

	@Override
	public int getCount() {
		return headerCells() + (adapter == null ? 0 : adapter.getCount());
	}

	@Override
	public Object getItem(int position) {
		// Example with 2 headers and 3 columns, giving 6 header cells: position 4 is header 4/3 =
		// 1, and since 4%3 = 1 it is a filler cell. Position 7 is adapter item 1.
		if (position < headerCells()) {
			return ((FixedViewInfo) headerViewInfos.get(position / columns())).data;
		}
		return adapter.getItem(position - headerCells());
	}

	@Override
	public long getItemId(int position) {
		// Every header cell, filler or not, reports id -1.
		return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Filler cells are never enabled, so not all items can be.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		if (position < headerCells()) {
			// Only the first cell of a header row can be enabled, and only when that header's info
			// is selectable.
			return position % columns() == 0 && ((FixedViewInfo) headerViewInfos.get(position / columns())).isSelectable;
		}
		return adapter.isEnabled(position - headerCells());
	}

	@Override
	public int getViewTypeCount() {
		// Header cells use ITEM_VIEW_TYPE_HEADER_OR_FOOTER, which the grid does not recycle, so
		// only the adapter's types count here.
		return adapter == null ? 1 : adapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return position < headerCells() ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER
				: adapter.getItemViewType(position - headerCells());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position >= headerCells()) {
			return adapter.getView(position - headerCells(), convertView, parent);
		}
		FixedViewInfo info = (FixedViewInfo) headerViewInfos.get(position / columns());
		if (position % columns() == 0) {
			// The header's own container is returned each time instead of a convertView, so a
			// header view lives in one cell only.
			return info.viewContainer;
		}
		// The grid spaces rows by the last cell of each row, and the row's header is already
		// measured by now.
		View empty = new View(parent.getContext());
		empty.setVisibility(View.INVISIBLE);
		empty.setMinimumHeight(info.viewContainer.getMeasuredHeight());
		return empty;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
	}
}
