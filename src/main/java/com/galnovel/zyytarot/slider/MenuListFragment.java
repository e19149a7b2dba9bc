/*
 * Shows the slide menu as a list of three text entries and tracks which one is selected.
 * onCreateView stores the inflater and builds the shared click listener. onActivityCreated runs
 * after it, finds the list and attaches the adapter, so both fields exist before any row is drawn.
 * The adapter reuses rows through a holder kept as the plain tag and stamps each row's position
 * under cardId, which the listener reads back.
 */
package com.galnovel.zyytarot.slider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.zyytarot.R;

public class MenuListFragment extends Fragment {

	private ListView listView = null;
	MenuListAdapter adapter = null;
	LayoutInflater inflater = null;
	MenuItemClickListener clickListener = null;
	/**
	 * Array order fixes each row's position (0 intro, 1 share, 2 about), and the adapter's row
	 * count is this array's length.
	 */
	int[] titleResIds = {R.string.menu_item_intro, R.string.menu_item_share, R.string.menu_item_about};
	
	private ImageView headerImage = null;
	
	/**
	 * Position of the last tapped row, written by the click listener or setSelectedIndex; starts
	 * at the first entry.
	 */
	int selectedIndex = 0;

	public static final MenuListFragment newInstance() {
		return new MenuListFragment();
	}
	
	public int getSelectedIndex(){
		return selectedIndex;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View root = getView();
		headerImage = (ImageView) root.findViewById(R.id.header_image);
		listView = (ListView) root.findViewById(R.id.slidemenulist);
		adapter = new MenuListAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		clickListener = new MenuItemClickListener(this);
		return inflater.inflate(R.layout.menu_frame, null);
	}
	
	public void setSelectedIndex(int index){
		this.selectedIndex = index;
	}
	
	public class MenuListAdapter extends BaseAdapter {

		private Fragment parentFragment = null;

		public MenuListAdapter(Fragment fragment) {
			super();
			parentFragment = fragment;
		}

		@Override
		public int getCount() {
			return titleResIds.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuItemViewHolder holder;
			// A null convertView means a new row, so it is inflated and its views are cached in a
			// holder; otherwise the recycled row's holder is reused.
			if (convertView == null) {
				holder = new MenuItemViewHolder();
				convertView = inflater.inflate(R.layout.slide_menu_item, null);
				holder.iconView = (ImageView) convertView
						.findViewById(R.id.item_icon);
				holder.labelView = (TextView) convertView
						.findViewById(R.id.item_label);
				convertView.setTag(holder);
			} else
				holder = (MenuItemViewHolder) convertView.getTag();
			holder.labelView.setText(parentFragment.getResources().getString(titleResIds[position]));
			convertView.setOnClickListener(clickListener);
			// Position is stamped again on every bind because a recycled row may have shown a
			// different position before.
			convertView.setTag(R.id.cardId, position);
			return convertView;
		}

	}

}
