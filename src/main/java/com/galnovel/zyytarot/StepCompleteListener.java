/*
 * Forwards the end of whatever modifier it is attached to on to the game activity's
 * onStepComplete, so the activity's step handling runs then.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class StepCompleteListener implements
		IEntityModifierListener {
	final TarotGameActivity activity;
	
	StepCompleteListener(TarotGameActivity activity) {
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
		activity.onStepComplete();
	}
}
