/*
 * Orders card beans by ascending card index by subtracting the indices. For example, indices 3 and
 * 7 give -4, so 3 sorts first.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.beans.CardBean;

import java.util.Comparator;

class MatrixCardIndexComparator implements Comparator<CardBean> {
	final TarotMatrixDetailActivity activity;
	
	MatrixCardIndexComparator(TarotMatrixDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(CardBean arg0, CardBean arg1) {
		return arg0.getCardIndex() - arg1.getCardIndex();
	}
}
