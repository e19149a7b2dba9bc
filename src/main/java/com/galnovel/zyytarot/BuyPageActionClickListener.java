/*
 * Opens the buy page's buy dialog whenever the action view is tapped, whichever view it is bound
 * to.
 */
package com.galnovel.zyytarot;

import android.view.View;

class BuyPageActionClickListener implements android.view.View.OnClickListener {
	final TarotBuyPageActivity activity;
	
	BuyPageActionClickListener(TarotBuyPageActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showBuyDialog();
	}

}
