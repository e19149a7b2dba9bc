// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {
	/** The whole texture as one region. */
	public static TextureRegion extractFromTexture(ITexture texture) {
		return new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}
}
