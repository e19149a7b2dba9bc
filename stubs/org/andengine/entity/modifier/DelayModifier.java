// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.modifier;

/** Changes nothing; waits for its duration (a timer with a listener, or a pause in a sequence). */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float duration) {
		super(duration, null);
	}

	public DelayModifier(float duration, IEntityModifierListener listener) {
		super(duration, listener);
	}
}
