/*
 * Holds a card's content, name, type and orientation; cards compare equal when their content
 * strings match.
 */
package com.galnovel.zyytarot;

class TarotCard {

	String content;
	int orientation;
	String name;
	final TarotDisplayActivity activity;
	String cardType;

	TarotCard(TarotDisplayActivity activity) {
		this.activity = activity;
		this.orientation = 0;
	}

	@Override
	public boolean equals(Object o) {
		return ((TarotCard) o).content.equals(content);
	}

}
