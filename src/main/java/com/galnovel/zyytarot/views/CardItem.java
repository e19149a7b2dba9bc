/*
 * Holds one card's name, type, upright flag (0 at creation) and image path for the fragment's
 * list; equality compares names only.
 */
package com.galnovel.zyytarot.views;

class CardItem {
	CardItem(TarotCardsFragment fragment) {
		this.fragment = fragment;
		isUp = 0;
	}

	final TarotCardsFragment fragment;
	String name;
	String cardType;
	int isUp;
	String imagePath;

	public boolean equals(Object o) {
		CardItem another = (CardItem) o;
		return another.name.equals(name);
	}
}
