/*
 * Turns a tap on a row of the kinds list into a TarotDisplayActivity launch that carries that
 * row's KindBean. The row position comes from a view tag the adapter sets.
 */
package com.galnovel.zyytarot;

import android.content.Intent;
import android.view.View;

import com.galnovel.zyytarot.beans.KindBean;

/**
 * Opens the cards of the deck whose row was tapped in the kinds dialog.
 */
class KindItemClickListener implements View.OnClickListener {
	final TarotBuyPageActivity$TartorAllKindsListAdapter adapter;

	KindItemClickListener(TarotBuyPageActivity$TartorAllKindsListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Unboxing throws if the tag under ITEM_CLICKTYPE_KEY is missing, so every row needs it
		// set before it can be clicked.
		int position = (Integer) v.getTag(R.id.ITEM_CLICKTYPE_KEY);
		Intent intent = new Intent(adapter.activity, TarotDisplayActivity.class);
		intent.putExtra("kindbeankey", (KindBean) adapter.getItem(position));
		adapter.activity.startActivity(intent);
	}
}
