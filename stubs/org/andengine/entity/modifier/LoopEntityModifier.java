// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifier loopCount times, or for ever (LOOP_CONTINUOUS) until it is unregistered. */
public class LoopEntityModifier extends EntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier modifier;
	private final int loopCount;
	private int loops;

	public LoopEntityModifier(IEntityModifier modifier) {
		this(modifier, LOOP_CONTINUOUS, null);
	}

	public LoopEntityModifier(IEntityModifier modifier, int loopCount) {
		this(modifier, loopCount, null);
	}

	public LoopEntityModifier(IEntityModifier modifier, int loopCount, IEntityModifierListener listener) {
		super(loopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : modifier.getDuration() * loopCount, listener);
		this.modifier = modifier;
		this.loopCount = loopCount;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		if (isFinished()) {
			return 0;
		}
		onStarted(item);
		float used = 0;
		while (!isFinished()) {
			float step = modifier.onUpdate(secondsElapsed - used, item);
			used += step;
			if (!modifier.isFinished()) {
				break;
			}
			if (++loops == loopCount) {
				onFinished(item);
			} else {
				modifier.reset();
			}
			if (step == 0) {
				// A loop of zero length moves on once per tick.
				break;
			}
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		loops = 0;
		modifier.reset();
	}
}
