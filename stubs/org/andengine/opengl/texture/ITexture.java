// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.texture;

import android.graphics.Bitmap;

public interface ITexture {
	void load();

	int getWidth();

	int getHeight();

	/**
	 * AndEngine's ITexture has no such accessor.
	 */
	Bitmap getBitmap();
}
