/*
 * Listener of the deal MoveModifier in DailyCardActivity. Its finish callback hands the landed
 * card back to the activity, which allows the card to be opened and stores it for today; its start
 * callback does nothing.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class DailyCardPlacedListener implements IEntityModifierListener {
	final DailyCardActivity activity;
	
	DailyCardPlacedListener(DailyCardActivity activity){
		this.activity = activity;
	}

	/**
	 * Runs when a card's move finishes. It marks the sprite placed, sets the activity flag and
	 * then notifies the activity. The entity must be a CardSprite.
	 */
	public void onModifierFinished(IModifier<IEntity> pEntityModifier,
			IEntity pItem) {
		CardSprite sprite = (CardSprite)pItem;
		sprite.setPlaced(true);
		activity.cardPlaced = true;
		activity.onCardPlaced();

	}

	public void onModifierStarted(IModifier<IEntity> pEntityModifier,
			IEntity pItem) {

	}

}
