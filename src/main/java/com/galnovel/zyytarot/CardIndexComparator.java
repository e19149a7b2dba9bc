/*
 * Orders CardBean objects by ascending card index; the held activity reference is not used by the
 * comparison.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.beans.CardBean;

import java.util.Comparator;

class CardIndexComparator implements Comparator<CardBean> {
	CardIndexComparator(DailyCardActivity dailyCardActivity) {
		activity = dailyCardActivity;
	}

	@Override
	public int compare(CardBean lhs, CardBean rhs) {
		// A negative result puts lhs first, e.g. indexes 3 and 7 give -4.
		return lhs.getCardIndex() - rhs.getCardIndex();
	}

	final DailyCardActivity activity;
}
