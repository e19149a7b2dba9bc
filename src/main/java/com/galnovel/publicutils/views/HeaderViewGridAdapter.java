package com.galnovel.publicutils.views;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Grid cells of a GridViewWithHeaderAndFooter: a row per header, the adapter's items, the last
 * item row filled up with empty cells when footers follow, then a row per footer. A header or
 * footer sits in the first cell of its row; its container is as wide as the grid and the other
 * cells of the row stay empty.
 */
class HeaderViewGridAdapter extends BaseAdapter {
	final GridViewWithHeaderAndFooter gridView;
	private final ArrayList headerViewInfos;
	private final ArrayList footerViewInfos;
	private final ListAdapter adapter;

	HeaderViewGridAdapter(GridViewWithHeaderAndFooter gridView, ArrayList headerViewInfos,
			ArrayList footerViewInfos, ListAdapter adapter) {
		this.gridView = gridView;
		this.headerViewInfos = headerViewInfos;
		this.footerViewInfos = footerViewInfos;
		this.adapter = adapter;
	}

	private int columns() {
		return Math.max(gridView.getNumColumnsCompatible(), 1);
	}

	private int headerCells() {
		return headerViewInfos.size() * columns();
	}

	/** Adapter items plus the empty cells that end their last row when footers follow. */
	private int itemCells() {
		int count = adapter == null ? 0 : adapter.getCount();
		if (footerViewInfos.isEmpty()) {
			return count;
		}
		return (count + columns() - 1) / columns() * columns();
	}

	@Override
	public int getCount() {
		return headerCells() + itemCells() + footerViewInfos.size() * columns();
	}

	/** The header or footer whose row holds this position, or null. */
	private FixedViewInfo fixedViewInfo(int position) {
		if (position < headerCells()) {
			return (FixedViewInfo) headerViewInfos.get(position / columns());
		}
		int footerPosition = position - headerCells() - itemCells();
		if (footerPosition >= 0) {
			return (FixedViewInfo) footerViewInfos.get(footerPosition / columns());
		}
		return null;
	}

	/** The adapter position, or -1 for a header, footer or empty cell. */
	private int adapterPosition(int position) {
		int adjPosition = position - headerCells();
		if (adjPosition >= 0 && adapter != null && adjPosition < adapter.getCount()) {
			return adjPosition;
		}
		return -1;
	}

	@Override
	public Object getItem(int position) {
		int adjPosition = adapterPosition(position);
		if (adjPosition >= 0) {
			return adapter.getItem(adjPosition);
		}
		FixedViewInfo info = fixedViewInfo(position);
		return info == null ? null : info.data;
	}

	@Override
	public long getItemId(int position) {
		int adjPosition = adapterPosition(position);
		return adjPosition >= 0 ? adapter.getItemId(adjPosition) : -1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		int adjPosition = adapterPosition(position);
		if (adjPosition >= 0) {
			return adapter.isEnabled(adjPosition);
		}
		FixedViewInfo info = fixedViewInfo(position);
		return info != null && position % columns() == 0 && info.isSelectable;
	}

	@Override
	public int getViewTypeCount() {
		return adapter == null ? 1 : adapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		int adjPosition = adapterPosition(position);
		return adjPosition >= 0 ? adapter.getItemViewType(adjPosition) : AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int adjPosition = adapterPosition(position);
		if (adjPosition >= 0) {
			return adapter.getView(adjPosition, convertView, parent);
		}
		FixedViewInfo info = fixedViewInfo(position);
		if (info != null && position % columns() == 0) {
			return info.viewContainer;
		}
		View empty = new View(parent.getContext());
		empty.setVisibility(View.INVISIBLE);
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
