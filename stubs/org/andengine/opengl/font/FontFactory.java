// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.font;

import org.andengine.opengl.texture.TextureManager;

import android.graphics.Typeface;

/** The texture size is taken and ignored: glyphs are drawn straight from the Paint. */
public class FontFactory {
	/**
	 * Both manager arguments are ignored as well.
	 */
	public static Font create(FontManager fontManager, TextureManager textureManager,
			int textureWidth, int textureHeight, Typeface typeface, float size, int color) {
		return new Font(typeface, size, true, color);
	}
}
