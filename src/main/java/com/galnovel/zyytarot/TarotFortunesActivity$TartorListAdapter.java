package com.galnovel.zyytarot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter over FortuneItem rows. The resource passed to super is 0 because getView inflates
 * grid_item_community itself.
 */
public class TarotFortunesActivity$TartorListAdapter extends ArrayAdapter {

	public TarotFortunesActivity$TartorListAdapter(TarotFortunesActivity tarotfortunesactivity, Context context, ArrayList o) {
		super(context, 0, o);
	    activity = tarotfortunesactivity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
        clickListener = new DailyCardClickListener (
        		this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// holds the view objects
		ViewHolder holder = null;
		// check to see if this view has been inflated already
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.grid_item_community,
					null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.itemIconId);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.itemTitleId);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.itemAbstId);
			holder.arrowView = convertView
					.findViewById(R.id.arrowIconId);
			holder.lineView = convertView
					.findViewById(R.id.topSeparatorId);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the first row shows the top separator. Both branches set visibility because a
		// recycled view may carry the other state.
		if (position == 0)
			holder.lineView.setVisibility(View.VISIBLE);
		else 
			holder.lineView.setVisibility(View.GONE);
		// The icon is set as the background, not as the image content.
		holder.icon.setBackgroundResource(((FortuneItem) getItem(position)).imageRes);
		holder.titleView
				.setText(((FortuneItem) getItem(position)).title);
		holder.contentView
				.setText(((FortuneItem) getItem(position)).content);

		// The click listener is shared by all rows, so each bind stores the row's position on the
		// view.
		convertView.setTag(R.id.ITEM_CLICKTYPE_KEY, position);
		convertView.setOnClickListener(clickListener);
		return convertView;
	}

        private LayoutInflater inflater;
        private Context context = null;
        private DailyCardClickListener clickListener = null;


	final TarotFortunesActivity activity;
}
