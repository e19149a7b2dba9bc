/*
 * Closes the buy page when its close view is tapped, by finishing the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;

class BuyPageCloseClickListener implements android.view.View.OnClickListener {
	final TarotBuyPageActivity activity;
	
	BuyPageCloseClickListener(TarotBuyPageActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
