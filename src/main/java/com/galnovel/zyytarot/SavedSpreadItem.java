/*
 * Holds one saved spread parsed from storage, and keeps its record text in rawData so it can be
 * written back unchanged.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.beans.DivineBean;

class SavedSpreadItem {
	final TarotSavedSpreadsActivity activity;
	int matrixType;
	DivineBean divineBean;
	String typeString;
	CardType cardType;
	int cardCount;
	String savedTime;
	String rawData;
	SavedSpreadItem(TarotSavedSpreadsActivity activity){
		this.activity = activity;
		divineBean = null;
		typeString = null;
		cardType = null;
		cardCount = 22;
	}
	/**
	 * Two items are equal when their rawData text matches.
	 */
	public boolean equals(Object o) {
		SavedSpreadItem anItem = (SavedSpreadItem)o;
		return anItem.rawData.equals(rawData);
	}
}
