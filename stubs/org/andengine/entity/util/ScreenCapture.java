// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.entity.util;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Attached to the scene, it draws the whole scene (camera scaled to w x h pixels) into a Bitmap and
 * writes it as a PNG to the path, then calls back at once.
 */
public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String filePath);

		void onScreenCaptureFailed(String filePath, Exception exception);
	}

	/**
	 * AndEngine reads GL frame-buffer pixels during a later draw; this renders the scene into a
	 * Bitmap on the calling thread.
	 */
	public void capture(int width, int height, String filePath, IScreenCaptureCallback callback) {
		IEntity root = this;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		((Scene) root).getEngine().onDrawFrame(new Canvas(bitmap), width, height);
		try {
			FileOutputStream out = new FileOutputStream(filePath);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			callback.onScreenCaptureFailed(filePath, e);
			return;
		}
		callback.onScreenCaptured(filePath);
	}
}
