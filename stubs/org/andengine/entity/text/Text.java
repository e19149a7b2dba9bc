// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Text in the font's paint, one line per '\n'; its size follows the text. maxChars is not enforced. */
public class Text extends Entity {
	private final IFont font;
	private CharSequence text;

	public Text(float x, float y, IFont font, CharSequence text, VertexBufferObjectManager vbom) {
		this(x, y, font, text, text.length(), vbom);
	}

	public Text(float x, float y, IFont font, CharSequence text, int maxChars,
			VertexBufferObjectManager vbom) {
		super(x, y);
		this.font = font;
		setText(text);
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		// Keeps text of any length, while AndEngine throws OutOfCharactersException past maxChars.
		this.text = text;
		float width = 0;
		String[] lines = text.toString().split("\n", -1);
		for (String line : lines) {
			width = Math.max(width, font.getPaint().measureText(line));
		}
		setSize(width, lines.length * font.getLineHeight());
	}

	@Override
	protected void onDrawSelf(Canvas canvas) {
		Paint paint = new Paint(font.getPaint());
		paint.setAlpha(Math.round(paint.getAlpha() * getAlpha()));
		float top = -paint.getFontMetrics().ascent;
		String[] lines = text.toString().split("\n", -1);
		for (int i = 0; i < lines.length; i++) {
			canvas.drawText(lines[i], 0, top + i * font.getLineHeight(), paint);
		}
	}
}
