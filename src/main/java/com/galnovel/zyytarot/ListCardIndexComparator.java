/*
 * Sort order for the card list of TartorListActivity; compare never uses the stored activity.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.beans.CardBean;

import java.util.Comparator;

class ListCardIndexComparator implements Comparator<CardBean> {
	final TartorListActivity activity;
	
	ListCardIndexComparator(TartorListActivity activity){
		this.activity = activity;
	}

	/**
	 * Orders cards by ascending index. The subtraction relies on indexes staying far from int
	 * limits.
	 */
	public int compare(CardBean lhs, CardBean rhs) {
		// For indexes 5 and 2 the result is 3, so the card with index 2 sorts first.
		return lhs.getCardIndex() - rhs.getCardIndex();
	}

}
