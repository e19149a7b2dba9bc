/*
 * Save button handler of DaliyCardDetailActivity; it is attached only when the card was not opened
 * from the saved list.
 */
package com.galnovel.zyytarot;

import android.view.View;

class DailySaveClickListener implements View.OnClickListener {
	final DaliyCardDetailActivity activity;

	DailySaveClickListener(DaliyCardDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Saves the card once; the button goes away.
		activity.saveCard();
		v.setVisibility(View.GONE);
	}
}
