/*
 * Open button handler created by DailyCardTitleRunnable; it reaches DailyCardActivity through that
 * runnable's activity field.
 */
package com.galnovel.zyytarot;

import android.view.View;

class DailyCardOpenClickListener implements View.OnClickListener {
	final DailyCardTitleRunnable owner;

	DailyCardOpenClickListener(DailyCardTitleRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The card can be opened only once it has landed on the table.
		if (owner.activity.cardPlaced) {
			owner.activity.openCard();
		}
	}
}
