/*
 * Feeds the reading-type grid with one cell per entry in the fragment's typeNames, each an image
 * button with a label. getView reuses a recycled cell through the holder stored as its tag. It
 * sizes the button to the fragment's itemSize square and tags the button with its position, so the
 * fragment's shared click listener knows which type was tapped.
 */
package com.galnovel.zyytarot.views;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.utils.Utils;

public class TarotReadingFragment$TartorTypesAdapter extends BaseAdapter {
	final TarotReadingFragment fragment;
	/**
	 * A value of 1 appends a "(78)" suffix to every label; any other value shows the plain names.
	 * TarotReadingFragment passes 0 for its first page and 1 for its second.
	 */
	private int sizeType = 0;

	public TarotReadingFragment$TartorTypesAdapter(TarotReadingFragment fragment, int type) {
		super();
		this.fragment = fragment;
		sizeType = type;
	}

	@Override
	public final int getCount() {
		return fragment.typeNames.length;
	}

	@Override
	public final Object getItem(int position) {
		return fragment.typeNames[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TartorItemHolder holder = null;
		// A fresh cell is inflated and its holder saved as the cell's tag; a recycled cell hands
		// that holder back instead.
		if (convertView == null) {
			holder = new TartorItemHolder();
			LinearLayout layout = (LinearLayout) fragment.inflater.inflate(
					R.layout.tartoritems_content, null);
			holder.button = (ImageButton) layout
					.findViewById(R.id.tartoritem);
			holder.textView = (TextView) layout.findViewById(R.id.itemtext);

			layout.setTag(holder);
			convertView = layout;
		} else {
			holder = (TartorItemHolder) convertView.getTag();
		}

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				fragment.itemSize, fragment.itemSize);
		lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
		// The icon is chosen by position, so Utils.IMAGEICON_RES must have at least as many
		// entries as typeNames.
		holder.button.setImageResource(Utils.IMAGEICON_RES[position]);
		holder.button.setLayoutParams(lp);

		StringBuffer sBuffer = new StringBuffer(fragment.typeNames[position]);
		if ( sizeType == 1) {
			sBuffer.append("(78)");
		} 
		holder.textView.setText(sBuffer.toString());


		// The adapter reads fragment.itemClickListener each time a cell is bound, so a listener
		// replaced on the fragment applies to cells bound afterwards.
		holder.button.setTag(R.id.tartor_list_item_tag, position);
		holder.button.setOnClickListener(fragment.itemClickListener);

		return convertView;
	}
}
