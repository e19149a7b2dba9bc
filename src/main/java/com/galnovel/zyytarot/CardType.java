/*
 * Value object for one drawn card. Its fields have only getters, so it never changes after
 * construction. It travels between screens as a Serializable extra under type_key, and the fixed
 * serialVersionUID keeps the serialized form matched to this class.
 */
package com.galnovel.zyytarot;

import java.io.Serializable;

/**
 * A drawn card: its index into Utils.sCardContentRes, isUp (1 upright, 0 reversed) and strTag,
 * the image path below the deck folder without ".jpg" (e.g. "big/The Fool").
 */
public class CardType implements Serializable {
	private static final long serialVersionUID = 1L;
	private int cardResIndex;
	private int isUp;
	private String strTag;

	public CardType(int cardResIndex, int isUp, String strTag) {
		this.cardResIndex = cardResIndex;
		this.isUp = isUp;
		this.strTag = strTag;
	}

	public int getCardResIndex() {
		return cardResIndex;
	}

	public int getIsUp() {
		return isUp;
	}

	public String getStrTag() {
		return strTag;
	}
}
