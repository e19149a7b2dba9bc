// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/**
 * Ticks on the main looper every 16 ms while started: each tick runs the runnables queued with
 * runOnUpdateThread, advances the scene's modifiers by the time elapsed since the last tick and
 * redraws the render view. Touches reach the scene at once, on the main thread.
 */
public class Engine {
	private static final long FRAME_MS = 16;

	private final EngineOptions engineOptions;
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final ArrayList<Runnable> updateRunnables = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene scene;
	private View renderView;
	private boolean running;
	private long lastTick;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - lastTick) / 1000f;
			lastTick = now;
			onUpdate(secondsElapsed);
			if (renderView != null) {
				renderView.invalidate();
			}
			if (running) {
				// This waits a fixed 16 ms on the main looper, while AndEngine runs its updates on
				// its own update thread.
				handler.postDelayed(this, FRAME_MS);
			}
		}
	};

	public Engine(EngineOptions engineOptions) {
		this.engineOptions = engineOptions;
	}

	public void start() {
		if (!running) {
			running = true;
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(tick, FRAME_MS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	/** Runs the runnable on the next tick, between two updates of the scene. */
	public void runOnUpdateThread(Runnable runnable) {
		synchronized (updateRunnables) {
			updateRunnables.add(runnable);
		}
	}

	private void onUpdate(float secondsElapsed) {
		ArrayList<Runnable> runnables;
		synchronized (updateRunnables) {
			runnables = new ArrayList<Runnable>(updateRunnables);
			updateRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
	}

	/** Draws the scene on black, the camera stretched over width x height pixels. */
	public void onDrawFrame(Canvas canvas, int width, int height) {
		canvas.drawColor(Color.BLACK);
		if (scene != null) {
			Camera camera = getCamera();
			canvas.save();
			canvas.scale(width / camera.getWidth(), height / camera.getHeight());
			canvas.translate(-camera.getXMin(), -camera.getYMin());
			scene.onDraw(canvas);
			canvas.restore();
		}
	}

	public boolean onTouchEvent(TouchEvent touchEvent) {
		return scene != null && scene.onSceneTouchEvent(touchEvent);
	}

	public void setRenderSurfaceView(View renderView) {
		this.renderView = renderView;
	}

	public EngineOptions getEngineOptions() {
		return engineOptions;
	}

	public Camera getCamera() {
		return engineOptions.getCamera();
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
		scene.setEngine(this);
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}
}
