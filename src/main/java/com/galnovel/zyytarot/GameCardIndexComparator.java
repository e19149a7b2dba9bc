/*
 * Sort order TarotGameActivity applies to a spread's cards, so list position i becomes the
 * spread's i-th place.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.beans.CardBean;

import java.util.Comparator;

/**
 * Orders cards by ascending card index. The activity argument is not used.
 */
class GameCardIndexComparator implements Comparator<CardBean> {

    GameCardIndexComparator(TarotGameActivity activity) {
    }

    @Override
	public int compare(CardBean arg0, CardBean arg1) {
		// The sign of the difference gives the order; for indexes 3 and 7 the result is -4, so 3
		// comes first.
		return arg0.getCardIndex() - arg1.getCardIndex();
	}
}
