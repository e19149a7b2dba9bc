/*
 * Builds one row per item from R.layout.public_choose_item, whose root must be a TextView, and
 * shows the item as a String. A recycled row keeps its ItemTextHolder in its tag, so the TextView
 * is not looked up again; items of any other type fail the cast.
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
 * Plain text rows, one per String of the list.
 */
public class TextListAdapter extends ArrayAdapter {
	private LayoutInflater inflater;

	public TextListAdapter(Context context, ArrayList objects) {
		// Resource id 0 is never used, because getView is overridden.
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemTextHolder holder = null;
		if (convertView == null) {
			holder = new ItemTextHolder(this);
			convertView = inflater.inflate(R.layout.public_choose_item, parent, false);
			holder.textView = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (ItemTextHolder) convertView.getTag();
		}
		holder.textView.setText((String) getItem(position));
		return convertView;
	}
}
