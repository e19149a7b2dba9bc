/*
 * Supplies the items list of PublicPinLunCheckView to its ListView.
 */
package com.galnovel.publicutils.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovel.publicutils.R;

/**
 * One row per PingLunCheckItem of the view's items, showing its coloured text.
 */
class CommentAdapter extends BaseAdapter {
	final PublicPinLunCheckView view;

	CommentAdapter(PublicPinLunCheckView view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		// Reads the view's list directly, so changes show up after notifyDataSetChanged; an empty
		// list gives no rows.
		return view.items.size();
	}

	@Override
	public Object getItem(int position) {
		return view.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused, so the root of the item layout must be a TextView; builder replaces any
		// old text and keeps its spans.
		if (convertView == null) {
			convertView = LayoutInflater.from(view.context).inflate(R.layout.public_pinluncheck_view_item, parent, false);
		}
		PublicPinLunCheckView.PingLunCheckItem item = (PublicPinLunCheckView.PingLunCheckItem) view.items.get(position);
		((TextView) convertView).setText(item.builder);
		return convertView;
	}
}
