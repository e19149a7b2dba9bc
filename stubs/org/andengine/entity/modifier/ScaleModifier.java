// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Scales about the entity's centre; scale x alone going to 0 and back makes a flip. */
public class ScaleModifier extends EntityModifier {
	private final float fromX, toX, fromY, toY;

	public ScaleModifier(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
		this(duration, fromScaleX, toScaleX, fromScaleY, toScaleY, null);
	}

	public ScaleModifier(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY,
			IEntityModifierListener listener) {
		super(duration, listener);
		fromX = fromScaleX;
		toX = toScaleX;
		fromY = fromScaleY;
		toY = toScaleY;
	}

	@Override
	protected void onApply(IEntity item, float fraction) {
		item.setScale(fromX + (toX - fromX) * fraction, fromY + (toY - fromY) * fraction);
	}
}
