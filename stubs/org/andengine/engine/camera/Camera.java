// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.engine.camera;

/** The part of the scene shown, stretched over the whole render view. */
public class Camera {
	private final float x, y, width, height;

	public Camera(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getXMin() {
		return x;
	}

	public float getYMin() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
