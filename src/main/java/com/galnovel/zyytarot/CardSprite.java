/*
 * Sprite that carries table bookkeeping: the CardType drawn for it, its index in the DivineBean
 * card list, its cardBiaoti entity and whether it has landed. These are plain fields set by
 * callers; nothing here draws or moves the sprite.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A card on the table: the card drawn for it, its position in the spread's card list and the
 * title label that moves between layers with it.
 */
class CardSprite extends Sprite {
	/**
	 * Stays null until a caller assigns the drawn card.
	 */
	private CardType cardType = null;
	private int cardIndexInDivineBean = 0;
	private IEntity cardBiaoti = null;
	/**
	 * Starts false; DailyCardPlacedListener sets it when the card's move ends.
	 */
	private boolean placed = false;

	CardSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	CardType getCardType() {
		return cardType;
	}

	void setCardType(CardType cardType) {
		this.cardType = cardType;
	}

	int getCardIndexInDivineBean() {
		return cardIndexInDivineBean;
	}

	void setCardIndexInDivineBean(int cardIndexInDivineBean) {
		this.cardIndexInDivineBean = cardIndexInDivineBean;
	}

	IEntity getCardBiaoti() {
		return cardBiaoti;
	}

	void setCardBiaoti(IEntity cardBiaoti) {
		this.cardBiaoti = cardBiaoti;
	}

	boolean isPlaced() {
		return placed;
	}

	void setPlaced(boolean placed) {
		this.placed = placed;
	}
}
