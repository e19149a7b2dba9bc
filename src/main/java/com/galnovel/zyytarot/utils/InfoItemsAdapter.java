/*
 * Shows InfoBeanItem rows from the list it is given, inflating them with the owner's inflater.
 * Each bind looks up the title and content views afresh and sets both visibility and text, so a
 * recycled row never keeps the previous row's state.
 */
package com.galnovel.zyytarot.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.beans.InfoBeanItem;

import java.util.ArrayList;

/**
 * Rows of the card info dialog: title and content, a null part hidden.
 */
class InfoItemsAdapter extends ArrayAdapter<InfoBeanItem> {
	final InfoShowUtils owner;

	InfoItemsAdapter(InfoShowUtils owner, Activity activity, ArrayList<InfoBeanItem> items) {
		super(activity, 0, items);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated without a parent, so the layout root's own layout parameters are
			// not applied.
			convertView = owner.inflater.inflate(R.layout.info_list_item, null);
		}
		InfoBeanItem item = getItem(position);
		showText((TextView) convertView.findViewById(R.id.tarot_card_info_title), item.getTitle());
		showText((TextView) convertView.findViewById(R.id.content_text), item.getContent());
		return convertView;
	}

	private void showText(TextView view, String text) {
		// Recycled rows keep their last visibility, so it is set every time.
		view.setVisibility(text == null ? View.GONE : View.VISIBLE);
		view.setText(text);
	}
}
