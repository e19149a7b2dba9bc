/*
 * When an animation ends, shifts the stored sprite's y by minus cardOffsetY and sets its alpha to
 * the activity's cardAlpha.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

class SpriteResetListener implements
		IEntityModifierListener {
	final TarotGameActivity activity;
	private final Sprite sprite;
	
	SpriteResetListener(TarotGameActivity activity, Sprite sprite) {
		this.activity = activity;
		this.sprite = sprite;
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
		sprite.setX(sprite.getX());
		// This changes the sprite given at construction, not pItem, so the adjusted sprite may
		// differ from the animated one.
		sprite.setY(sprite.getY() - activity.cardOffsetY);
		sprite.setAlpha(activity.cardAlpha);
	}
}
