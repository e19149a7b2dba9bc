// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture texture;
	private final float x, y, width, height;

	/**
	 * Unlike AndEngine's, it computes no UV coordinates and has no rotated form.
	 */
	public TextureRegion(ITexture texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public ITexture getTexture() {
		return texture;
	}

	@Override
	public float getTextureX() {
		return x;
	}

	@Override
	public float getTextureY() {
		return y;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}
}
