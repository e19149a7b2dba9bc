/*
 * Pairs a tarot card view with its name label for one list cell.
 */
package com.galnovel.zyytarot.views;

import android.widget.TextView;

import com.galnovel.zyytarot.TarotView;

class TarotViewHolder {
	TarotView tarotView;
	TextView nameView;
}
