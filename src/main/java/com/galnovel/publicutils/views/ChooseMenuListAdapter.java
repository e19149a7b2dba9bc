/*
 * Binds each String of a ChooseMenu to a reused TextView row.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnovel.publicutils.R;

import java.util.ArrayList;

/**
 * Rows of a ChooseMenu. Every row shares one click listener, which reads the row position from
 * tag_one.
 */
class ChooseMenuListAdapter extends ArrayAdapter {
	private LayoutInflater inflater;
	private View.OnClickListener clickListener;

	ChooseMenuListAdapter(Context context, ArrayList items, View.OnClickListener clickListener) {
		// Resource id 0 is never inflated, because getView is overridden.
		super(context, 0, items);
		inflater = LayoutInflater.from(context);
		this.clickListener = clickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChooseMenuViewHolder holder = null;
		// A new row stores a ChooseMenuViewHolder as its default tag and a reused row reads it
		// back, so the root of the row layout must be a TextView.
		if (convertView == null) {
			holder = new ChooseMenuViewHolder(this);
			convertView = inflater.inflate(R.layout.public_choose_item, parent, false);
			holder.textView = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (ChooseMenuViewHolder) convertView.getTag();
		}
		// getItem is cast to String, so an item that is not a String throws ClassCastException.
		holder.textView.setText((String) getItem(position));
		// Set on every bind because a reused row may now show another position: a row first used
		// for position 0 that scrolls back in as position 7 must report 7.
		convertView.setTag(R.id.tag_one, position);
		convertView.setOnClickListener(clickListener);
		return convertView;
	}
}
