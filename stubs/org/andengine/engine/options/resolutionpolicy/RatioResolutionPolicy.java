// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	/**
	 * The ratios are ignored here, while AndEngine sizes its view to this ratio.
	 */
	public RatioResolutionPolicy(float widthRatio, float heightRatio) {
	}
}
