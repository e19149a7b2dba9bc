// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.ui.activity;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * An activity whose layout holds a RenderSurfaceView. onCreate asks for the engine options, sets
 * the layout and joins the view to the engine; the first onResume (after the subclass's onCreate
 * has run) calls onCreateResources and onCreateScene. The engine ticks from onResume to onPause.
 */
public abstract class SimpleLayoutGameActivity extends Activity {
	private Engine engine;
	private boolean gameCreated;

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = new Engine(onCreateEngineOptions());
		EngineOptions options = engine.getEngineOptions();
		if (options.isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Only portrait is applied; AndEngine's activity also maps the landscape and sensor
		// orientations.
		if (options.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(getLayoutID());
		((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setRenderer(engine);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// AndEngine creates resources and scene on the GL thread once the surface exists; here
		// this runs on the UI thread in the first onResume.
		if (!gameCreated) {
			gameCreated = true;
			try {
				onCreateResources();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			engine.setScene(onCreateScene());
		}
		engine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		engine.stop();
	}

	public Engine getEngine() {
		return engine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return engine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return engine.getTextureManager();
	}

	public FontManager getFontManager() {
		return engine.getFontManager();
	}

	/** Runs the runnable on the engine's next tick. */
	public void runOnUpdateThread(Runnable runnable) {
		engine.runOnUpdateThread(runnable);
	}
}
