// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves the entity's top-left corner from (fromX, fromY) to (toX, toY). */
public class MoveModifier extends EntityModifier {
	private final float fromX, fromY, toX, toY;

	public MoveModifier(float duration, float fromX, float fromY, float toX, float toY,
			IEntityModifierListener listener) {
		super(duration, listener);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	@Override
	protected void onApply(IEntity item, float fraction) {
		item.setPosition(fromX + (toX - fromX) * fraction, fromY + (toY - fromY) * fraction);
	}
}
