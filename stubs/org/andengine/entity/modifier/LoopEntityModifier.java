// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifier over and over until the entity's modifiers are cleared. */
public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		super(Float.POSITIVE_INFINITY, null);
		this.modifier = modifier;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		onStarted(item);
		float used = 0;
		while (true) {
			float step = modifier.onUpdate(secondsElapsed - used, item);
			used += step;
			if (!modifier.isFinished()) {
				return used;
			}
			modifier.reset();
			if (step == 0) {
				// A loop of zero length moves on once per tick.
				return used;
			}
		}
	}

	@Override
	public void reset() {
		super.reset();
		modifier.reset();
	}
}
