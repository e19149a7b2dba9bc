package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

class SpriteResetListener implements
		IEntityModifierListener {
	final TarotGameActivity activity;
	private final Sprite base;
	
	SpriteResetListener(TarotGameActivity activity, Sprite s) {
		this.activity = activity;
		this.base = s;
	}

	@Override
	public void onModifierStarted(
			IModifier<IEntity> paramIModifier,
			IEntity paramIEntity) {
	}
	@Override
	public void onModifierFinished(
			IModifier<IEntity> paramIModifier,
			IEntity paramIEntity) {
		// setX to its own x changes nothing. Only y moves, by cardOffsetY, and alpha goes back to
		// cardAlpha. Each firing shifts y again.
		base.setX(base.getX());
		base.setY(base.getY() - activity.cardOffsetY);
		base.setAlpha(activity.cardAlpha);
	}
}
