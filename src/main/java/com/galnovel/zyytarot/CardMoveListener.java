/*
 * When a card's move animation ends, this shifts the card down by the activity's cardOffsetY,
 * applies the activity's cardAlpha and then tells the activity the move finished.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

class CardMoveListener implements IEntityModifierListener {
	
	private final Sprite sprite;
	
	CardMoveListener(TarotGameActivity tarotGameActivity, Sprite sprite) {
		this.activity = tarotGameActivity;
		this.sprite = sprite;
	}

	@Override
		public void onModifierStarted(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {
			
		}

		@Override
		public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {
				// X is set back to itself and only Y changes; e.g. Y 100 with an offset of 20
				// becomes 120.
				sprite.setX(sprite.getX());
				sprite.setY(sprite.getY() + activity.cardOffsetY);
				sprite.setAlpha(activity.cardAlpha);
				// Called last, so the activity sees the card's final position and alpha.
				activity.onCardMoveFinished();
		}

	final TarotGameActivity activity;
}
