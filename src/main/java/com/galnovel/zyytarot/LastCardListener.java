/*
 * Listener on dealing animations that acts only when the finished entity is the last card, then
 * runs the activity's deal-finished hooks.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class LastCardListener implements IEntityModifierListener{
	LastCardListener(TarotGameActivity tarotGameActivity) {
		activity = tarotGameActivity;
	}

	@Override
	public void onModifierStarted(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {
	}

	@Override
	public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {
			// With cardCount 10, only the entity tagged 9 triggers this; all others are ignored.
			if(pItem.getTag() == activity.cardCount - 1 ){
				activity.onDealFinished();
				activity.afterDealFinished();
				// Set after both hooks run, so it overrides any value they assign.
				activity.actionEnabled = false;
			}
	}

	final TarotGameActivity activity;
}
