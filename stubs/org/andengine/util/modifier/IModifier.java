// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.util.modifier;

/**
 * Something that changes an item over a duration in seconds, advanced by the engine's ticks.
 */
public interface IModifier<T> {
	/** Advances by up to secondsElapsed and returns the seconds it used. */
	float onUpdate(float secondsElapsed, T item);

	void reset();

	boolean isFinished();

	float getDuration();
}
