/*
 * Holds one "cardIndex#title#content" line of a spread file as Utils.readDivineBean parses it;
 * biaoti gets the title, and content gets everything after the second '#'.
 */
package com.galnovel.zyytarot.beans;

/**
 * One position of a spread: its 1-based number, title and meaning.
 */
public class CardBean {
	private int cardIndex;
	private String biaoti;
	private String content;

	public int getCardIndex() {
		return cardIndex;
	}

	public void setCardIndex(int cardIndex) {
		this.cardIndex = cardIndex;
	}

	public String getBiaoti() {
		return biaoti;
	}

	public void setBiaoti(String biaoti) {
		this.biaoti = biaoti;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
