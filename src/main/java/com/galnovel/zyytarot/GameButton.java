/*
 * A Text that is also a touch area, so the scene can send it touches once it is registered. It
 * starts disabled at 0.4 alpha, and setEnable keeps the alpha in step with the flag.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A word on the table used as a button (shuffle, draw). A touch ending on it reaches the activity
 * only while it is enabled and the game takes input; a disabled button is drawn faint.
 */
class GameButton extends Text implements ITouchArea {
	final TarotGameActivity activity;
	private boolean enabled = false;

	GameButton(TarotGameActivity activity, float pX, float pY, IFont font,
			CharSequence text, VertexBufferObjectManager vbom) {
		super(pX, pY, font, text, vbom);
		this.activity = activity;
		// Starts faint to match enabled being false.
		setAlpha(0.4f);
	}

	void setEnable(boolean enable) {
		enabled = enable;
		setAlpha(enable ? 1f : 0.4f);
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX,
			float touchAreaLocalY) {
		// Only ACTION_UP is handled, which gives one click per touch instead of one per move
		// event.
		if (touchEvent.getAction() == TouchEvent.ACTION_UP && enabled
				&& activity.actionEnabled) {
			activity.onButtonClick(this);
		}
		// Returns true for every action, so a touch is consumed here even while the button is
		// disabled.
		return true;
	}
}
