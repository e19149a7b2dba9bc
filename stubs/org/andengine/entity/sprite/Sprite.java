// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** A texture region drawn into the sprite's rectangle (the region's size unless given). */
public class Sprite extends Entity implements ITouchArea {
	private final ITextureRegion textureRegion;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public Sprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom) {
		this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion, vbom);
	}

	/**
	 * The vertex buffer object manager is ignored in this stub, unlike AndEngine, which builds the
	 * sprite's vertex buffer with it.
	 */
	public Sprite(float x, float y, float width, float height, ITextureRegion textureRegion,
			VertexBufferObjectManager vbom) {
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		return false;
	}

	@Override
	protected void onDrawSelf(Canvas canvas) {
		ITextureRegion r = textureRegion;
		Rect src = new Rect(Math.round(r.getTextureX()), Math.round(r.getTextureY()),
				Math.round(r.getTextureX() + r.getWidth()), Math.round(r.getTextureY() + r.getHeight()));
		paint.setAlpha(Math.round(getAlpha() * 255));
		canvas.drawBitmap(r.getTexture().getBitmap(), src, new RectF(0, 0, getWidth(), getHeight()), paint);
	}
}
