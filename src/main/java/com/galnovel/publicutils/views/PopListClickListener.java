/*
 * Dismisses the pop-up list window first, then passes the clicked row view, which carries its
 * position under tag_one, to the caller's listener.
 */
package com.galnovel.publicutils.views;

import android.view.View;

import com.galnovel.publicutils.R;

class PopListClickListener implements View.OnClickListener {

	final PopListAdapter adapter;

	PopListClickListener(PopListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		((Integer) view.getTag(R.id.tag_one)).intValue();
		adapter.window.dismiss();
		adapter.itemClickListener.onClick(view);
	}
}
