/*
 * Handles a tap on a buy-card item by reading the item position stored under the item_pos_key tag.
 */
package com.galnovel.zyytarot;

import android.view.View;

class BuyCardClickListener implements android.view.View.OnClickListener {
	final TarotBuyCardsActivity activity;
	
	BuyCardClickListener(TarotBuyCardsActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		int position = (Integer)v.getTag(R.id.item_pos_key);
	}

}
