/*
 * Caches a row's TextView and keeps a link to its adapter.
 */
package com.galnovel.publicutils.views;

import android.widget.TextView;

class ChooseMenuViewHolder {
	TextView textView;
	final ChooseMenuListAdapter adapter;

	ChooseMenuViewHolder(ChooseMenuListAdapter adapter) {
		this.adapter = adapter;
	}
}
