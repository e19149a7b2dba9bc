/*
 * Handles a tap on a slide-menu row: it reads the row position from the cardId tag, passes it to
 * the main activity's menuAction, records it as selected and then redraws the list.
 */
package com.galnovel.zyytarot.slider;

import android.view.View;

import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.TartorMainActivity;

class MenuItemClickListener implements View.OnClickListener {

	final MenuListFragment fragment;

	MenuItemClickListener(MenuListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int index = ((Integer) v.getTag(R.id.cardId)).intValue();
		((TartorMainActivity) this.fragment.getActivity()).menuAction(index);
		this.fragment.selectedIndex = index;
		this.fragment.adapter.notifyDataSetChanged();
	}
}
