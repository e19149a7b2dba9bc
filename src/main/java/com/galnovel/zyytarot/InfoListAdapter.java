/*
 * Adapts a list of InfoBeanItem objects to rows built from info_list_item, and reuses rows through
 * an InfoItemHolder kept as each row's tag. A null title or null content has its TextView hidden,
 * so a row can show a title only, content only, both or neither.
 */
package com.galnovel.zyytarot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovel.zyytarot.beans.InfoBeanItem;

import java.util.ArrayList;

class InfoListAdapter extends ArrayAdapter {
	final DaliyCardDetailActivity activity;

	public InfoListAdapter(DaliyCardDetailActivity activity, Context context,
			ArrayList infoList) {
		super(context, 0, infoList);
		this.activity = activity;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		InfoItemHolder holder;
		// A new row is inflated and its two TextViews are looked up once; a recycled row gets them
		// back from its tag.
		if (convertView == null) {
			holder = new InfoItemHolder();
			convertView = (LinearLayout) activity.inflater.inflate(R.layout.info_list_item, null);

			holder.titleView = (TextView) convertView.findViewById(R.id.tarot_card_info_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.content_text);
			convertView.setTag(holder);
		} else {
			holder = (InfoItemHolder) convertView.getTag();
		}
		InfoBeanItem infoBeanItem = (InfoBeanItem) getItem(position);
		if (infoBeanItem.getTitle() == null) {
			holder.titleView.setVisibility(View.GONE);
		} else {
			// Visibility is set in both branches because a recycled row may still be hidden from
			// an earlier item.
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(infoBeanItem.getTitle());
		}

		if (infoBeanItem.getContent() == null) {
			holder.contentView.setVisibility(View.GONE);
		} else {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(infoBeanItem.getContent());
		}

		return convertView;
	}
}
