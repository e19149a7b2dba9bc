// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.font;

import android.graphics.Paint;

public interface IFont {
	void load();

	/** The paint Text draws with (typeface, size, colour). */
	Paint getPaint();

	float getLineHeight();
}
