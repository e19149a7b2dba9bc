// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final Camera camera;

	/**
	 * Drops the resolution policy, which AndEngine keeps to size its render view.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			IResolutionPolicy resolutionPolicy, Camera camera) {
		this.fullscreen = fullscreen;
		this.screenOrientation = screenOrientation;
		this.camera = camera;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return screenOrientation;
	}

	public Camera getCamera() {
		return camera;
	}
}
