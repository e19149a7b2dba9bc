// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.view;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Draws the engine's scene with Canvas and hands touches to it in camera coordinates. */
public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * AndEngine's also takes a renderer listener and draws with OpenGL on its own thread; this
	 * draws on the UI thread.
	 */
	public void setRenderer(Engine engine) {
		this.engine = engine;
		engine.setRenderSurfaceView(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (engine != null) {
			engine.onDrawFrame(canvas, getWidth(), getHeight());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (engine == null || getWidth() == 0 || getHeight() == 0) {
			return false;
		}
		Camera camera = engine.getCamera();
		engine.onTouchEvent(new TouchEvent(event.getActionMasked(),
				camera.getXMin() + event.getX() * camera.getWidth() / getWidth(),
				camera.getYMin() + event.getY() * camera.getHeight() / getHeight()));
		return true;
	}
}
