/*
 * Builds the rows of a PublicPopListWindow list from String items, colouring the row at
 * window.selectedIndex with the selected colour and every other row white. All rows share one
 * PopListClickListener, which dismisses the window and then forwards the click to the listener
 * passed to this constructor.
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

class PopListAdapter extends ArrayAdapter {
	
	final PublicPopListWindow window;
	
	private PopListClickListener clickListener = null;
	
	View.OnClickListener itemClickListener = null;
	
	private Context context = null;
	
	private LayoutInflater inflater;
	
	public PopListAdapter(PublicPopListWindow window, Context context, ArrayList objects, View.OnClickListener listener){
		super(context, 0, objects);
		this.window = window;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		clickListener = new PopListClickListener(this);
		itemClickListener = listener;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopListItemHolder holder = null;
		// Reused rows keep their PopListItemHolder in the default tag, so findViewById runs only
		// once per row view.
		if(convertView == null){
			holder = new PopListItemHolder(this);
			convertView = inflater.inflate(R.layout.public_pop_menu_listitem, null);
			holder.textView = (TextView) convertView.findViewById(R.id.textview);
			convertView.setTag(holder);
		}else{
			holder = (PopListItemHolder) convertView.getTag();
		}
		String itemStr = (String) getItem(position);
		// A selectedIndex of -1 means nothing is selected, so no row gets the selected colour.
		if(window.selectedIndex != -1 && window.selectedIndex == position){
			holder.textView.setTextColor(context.getResources().getColor(R.color.public_popwindow_itemtext_selected));
		}else{
			holder.textView.setTextColor(context.getResources().getColor(R.color.white));
		}
		holder.textView.setText(itemStr);
		// The position is stored under the tag_one key, apart from the holder tag, and is set
		// again on every bind because row views are reused for other positions.
		convertView.setTag(R.id.tag_one, position);
		convertView.setOnClickListener(clickListener);
		return convertView;
	}
}
