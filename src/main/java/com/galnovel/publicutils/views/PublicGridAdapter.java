/*
 * Supplies PublicGridView cells from a list of GridItems. It reuses recycled cells through a view
 * holder, and sizes, wires and labels each button from the grid's settings.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovel.publicutils.R;

import java.util.ArrayList;

/**
 * Adapter for PublicGridView. Every item must be a GridItem, and each is shown as an image button
 * with one label.
 */
class PublicGridAdapter extends BaseAdapter {
	private ArrayList items = null;
	private Context context = null;
	private LayoutInflater inflater;
	final PublicGridView gridView;

	public PublicGridAdapter(PublicGridView gridView, Context context, ArrayList list) {
		this.gridView = gridView;
		this.context = context;
		this.items = list;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the item id, so an item's id changes if it moves in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemViewHolder holder;
		View gridItemView = convertView;
		// A new cell is inflated and its views are cached in a holder stored as its tag; a
		// recycled cell reuses that holder.
		if (gridItemView == null) {
			holder = new GridItemViewHolder();
			gridItemView = inflater.inflate(R.layout.public_gridview_item, parent, false);
			holder.imageButton = (ImageButton)gridItemView.findViewById(R.id.imagebutton);
			holder.firstText = (TextView) gridItemView.findViewById(R.id.textview_columns_2);
			holder.secondText = (TextView) gridItemView.findViewById(R.id.textview_columns_3);
			gridItemView.setTag(holder);
		} else {
			holder = (GridItemViewHolder) gridItemView.getTag();
		}
		
		GridItem item = (GridItem) items.get(position);
		
		// The button is set to a centred itemSize by itemSize square every time a cell is bound.
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(gridView.itemSize,gridView.itemSize);
		layoutParams.gravity = Gravity.CENTER;
		holder.imageButton.setLayoutParams(layoutParams);
		holder.imageButton.setImageResource(item.imageResId);
		// The tag carries the image resource id to the grid's click listener, which every button
		// shares.
		holder.imageButton.setTag(item.imageResId);
		holder.imageButton.setOnClickListener(gridView.itemClickListener);

		// Two-column grids show the label in the first text view, and any other column count uses
		// the second; the unused one is hidden.
		if (gridView.columns == 2) {
			holder.firstText.setVisibility(View.VISIBLE);
			holder.secondText.setVisibility(View.GONE);
			holder.firstText.setText(item.textResId);
		} else {
			holder.firstText.setVisibility(View.GONE);
			holder.secondText.setVisibility(View.VISIBLE);
			holder.secondText.setText(item.textResId);
		}

		return gridItemView;
	}
	
}
