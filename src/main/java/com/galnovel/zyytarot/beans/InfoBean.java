/*
 * PicViewerClickListener sends imageUrl and isUp to the picture viewer, and ShareClickListener
 * turns infoItems into the shared text in their order.
 */
package com.galnovel.zyytarot.beans;

import java.util.ArrayList;

/**
 * What the card info dialog shows: the card image (none when imageUrl is null), its rows in
 * order, and whether the share icon is offered.
 */
public class InfoBean {
	private int isUp;
	private String cardType;
	private String imageUrl;
	private boolean shared = false;
	/**
	 * Never null. getInfoItems returns this list itself, so rows are added to it directly.
	 */
	private ArrayList<InfoBeanItem> infoItems = new ArrayList<InfoBeanItem>();

	/** 1 upright, 0 reversed */
	public int getIsUp() {
		return isUp;
	}

	/**
	 * TarotPicViewerActivity turns the image only for 0; any other value shows it upright.
	 */
	public void setIsUp(int isUp) {
		this.isUp = isUp;
	}

	/** The card's folder, e.g. "Original Rider/big" */
	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public boolean isShared() {
		return shared;
	}

	public ArrayList<InfoBeanItem> getInfoItems() {
		return infoItems;
	}
}
