/*
 * Orders card beans by ascending card index: compare returns the first index minus the second, so
 * a negative result puts the first bean earlier.
 */
package com.galnovel.zyytarot.views;

import com.galnovel.zyytarot.beans.CardBean;

import java.util.Comparator;

class CardIndexComparator implements Comparator<CardBean> {
	final MatrixsFragment fragment;

	CardIndexComparator(MatrixsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare(CardBean arg0, CardBean arg1) {
		return arg0.getCardIndex() - arg1.getCardIndex();
	}

}
