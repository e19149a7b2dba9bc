/*
 * Listener for the animation that leads to the result. It hides the activity's tip entity as the
 * animation starts and calls showResult when it ends.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class ShowResultListener implements IEntityModifierListener{
	ShowResultListener(TarotGameActivity tarotGameActivity) {
		activity = tarotGameActivity;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		activity.tipEntity.setVisible(false);
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		activity.showResult();
	}

	final TarotGameActivity activity;
}
