/*
 * Bundles a TarotView with its TextView label; the code that fills it sets the fields directly.
 */
package com.galnovel.zyytarot;

import android.widget.TextView;

class CardViewHolder {
	TarotView card;
	TextView label;
	CardViewHolder(){
	}
}
