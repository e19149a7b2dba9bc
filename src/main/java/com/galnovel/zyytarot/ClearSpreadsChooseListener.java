/*
 * Confirming the clear-all prompt empties the saved-spread list, refreshes its adapter, writes the
 * now empty list to storage and resets the view with -1; cancelling does nothing.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.utils.ChooseListener;

class ClearSpreadsChooseListener implements ChooseListener {
	final TarotSavedSpreadsActivity activity;
	
	ClearSpreadsChooseListener(TarotSavedSpreadsActivity activity){
		this.activity = activity;
	}

	public void confirm() {
		activity.savedItems.clear();
		activity.adapter.notifyDataSetChanged();
		activity.saveSpreads();
		activity.updateView(-1);
	}

	public void cancel() {
	}

}
