/*
 * When a card's placing animation ends, updates that card's state by its index in the divine bean,
 * marks it placed, and then notifies the activity.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class CardPlacedListener implements
  	IEntityModifierListener {
	final TarotMatrixDetailActivity activity;
	
	CardPlacedListener(TarotMatrixDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onModifierStarted(
			IModifier<IEntity> pEntityModifier,
			IEntity pItem) {
	}

	@Override
	public void onModifierFinished(
			IModifier<IEntity> pEntityModifier,
			IEntity pItem) {
		final CardSprite sprite = (CardSprite) pItem;
		
		activity.updateCardState(sprite
				.getCardIndexInDivineBean());
		sprite.setPlaced(true);
		
		// 卡片被放到了桌面上
		activity.cardPlaced = true;
		// The flags are set before this call, so onCardPlaced already sees cardPlaced as true.
		activity.onCardPlaced();
	}

}
