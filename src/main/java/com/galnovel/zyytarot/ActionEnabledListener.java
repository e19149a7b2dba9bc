/*
 * Entity-modifier listener that sets the activity's shared actionEnabled flag to true when an
 * animation finishes; the start callback does nothing.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class ActionEnabledListener implements IEntityModifierListener {
	ActionEnabledListener(TarotGameActivity tarotGameActivity) {
		activity = tarotGameActivity;
	}

	@Override
			public void onModifierStarted(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pItem) {
				// Runs after the animation ends, so user input stays blocked while it plays.
				activity.actionEnabled = true;
			}

	final TarotGameActivity activity;
}
