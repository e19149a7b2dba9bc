// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {
	private final Paint paint = new Paint();

	public Font(Typeface typeface, float size, boolean antiAlias, int color) {
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setAntiAlias(antiAlias);
		paint.setColor(color);
	}

	/**
	 * Empty here; AndEngine's Font loads its texture and registers with the FontManager.
	 */
	@Override
	public void load() {
	}

	@Override
	public Paint getPaint() {
		return paint;
	}

	@Override
	public float getLineHeight() {
		Paint.FontMetrics metrics = paint.getFontMetrics();
		float height = metrics.descent - metrics.ascent;
		return height > 0 ? height : paint.getTextSize();
	}
}
