/*
 * Groups a card row's title text view and card image view together.
 */
package com.galnovel.zyytarot;

import android.widget.TextView;

class TarotCardViewHolder {

	TextView titleView;
	TarotView cardView;

}
