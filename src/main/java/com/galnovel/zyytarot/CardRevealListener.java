/*
 * After a card's reveal animation ends, asks the activity to interpret that card, marks
 * cardRevealed and runs the activity's post-reveal step, in that order.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class CardRevealListener implements IEntityModifierListener {
	
	CardRevealListener(TarotGameActivity tarotGameActivity) {
		activity = tarotGameActivity;
	}

	@Override
		public void onModifierStarted(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {
			
		}

		@Override
		public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {
				// The cast requires this listener to be used only on CardSprite entities; any
				// other entity throws ClassCastException here.
				CardSprite sprite = (CardSprite) pItem;
				//解释具体的某一张卡
				activity.interpretSingleCard(sprite.getCardIndexInDivineBean());
				activity.cardRevealed = true;
				activity.afterCardRevealed();
		}

	final TarotGameActivity activity;
}
