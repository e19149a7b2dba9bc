// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after another; it finishes when the last one does. */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] modifiers;
	private int current;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		this(null, modifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener listener, IEntityModifier... modifiers) {
		super(sum(modifiers), listener);
		this.modifiers = modifiers;
	}

	private static float sum(IEntityModifier[] modifiers) {
		float total = 0;
		for (IEntityModifier modifier : modifiers) {
			total += modifier.getDuration();
		}
		return total;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		if (isFinished()) {
			return 0;
		}
		onStarted(item);
		float used = 0;
		while (current < modifiers.length) {
			used += modifiers[current].onUpdate(secondsElapsed - used, item);
			if (!modifiers[current].isFinished()) {
				break;
			}
			current++;
		}
		if (current == modifiers.length) {
			onFinished(item);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
