/*
 * Closes the buy-cards screen when its close view is tapped, by finishing the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;

class BuyCardsCloseClickListener implements android.view.View.OnClickListener {
	final TarotBuyCardsActivity activity;
	
	BuyCardsCloseClickListener(TarotBuyCardsActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
