/*
 * Fragment screen that lists one deck's cards behind a close button. Its title is read once from
 * the static Utils.sTarotKind, so that value must hold the deck name before the screen opens.
 */
package com.galnovel.zyytarot;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.galnovel.publicutils.PublicFragmentActivity;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.utils.Utils;

/**
 * The cards of the current deck (views.TarotCardsFragment).
 */
public class TarotBuyCardsActivity extends PublicFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView; requesting a window feature after the content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tarot_buy_cards);

		findViewById(R.id.topLeftBtnID).setOnClickListener(new BuyCardsCloseClickListener(this));
		((TextView) findViewById(R.id.titleTextWWWW)).setText(Utils.sTarotKind);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PublicUtils.onPauseAction(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PublicUtils.onResumeAction(this);
	}
}
