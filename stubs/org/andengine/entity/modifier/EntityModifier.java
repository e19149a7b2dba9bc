// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs for its duration once registered on an entity attached to the engine's scene: the listener
 * hears of the start on the first tick and of the finish on the tick the duration runs out. Each
 * tick applies the linear fraction of the elapsed time.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float duration;
	private final IEntityModifierListener listener;
	private float elapsed;
	private boolean started, finished;

	protected EntityModifier(float duration, IEntityModifierListener listener) {
		this.duration = duration;
		this.listener = listener;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		if (finished) {
			return 0;
		}
		onStarted(item);
		float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed = secondsElapsed >= duration - elapsed ? duration : elapsed + secondsElapsed;
		onApply(item, duration == 0 ? 1 : elapsed / duration);
		if (elapsed >= duration) {
			onFinished(item);
		}
		return used;
	}

	protected void onStarted(IEntity item) {
		if (!started) {
			started = true;
			if (listener != null) {
				listener.onModifierStarted(this, item);
			}
		}
	}

	protected void onFinished(IEntity item) {
		finished = true;
		if (listener != null) {
			listener.onModifierFinished(this, item);
		}
	}

	/** Sets the item to the state at this fraction (0..1) of the duration. */
	protected void onApply(IEntity item, float fraction) {
	}

	@Override
	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public float getDuration() {
		return duration;
	}
}
