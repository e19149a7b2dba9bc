// Stand-in for the AndEngine GLES2 engine, written for this app from its callers (not AndEngine code).
package org.andengine.opengl.texture.bitmap;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A texture holding the Bitmap decoded from the opener's stream. The stream is read here, so a
 * missing or unreadable image is an IOException of the constructor; load() has nothing left to do.
 */
public class BitmapTexture implements ITexture {
	/**
	 * AndEngine keeps the opener and re-reads the stream on each upload; this keeps the decoded
	 * Bitmap instead.
	 */
	private final Bitmap bitmap;

	public BitmapTexture(TextureManager textureManager, IInputStreamOpener opener) throws IOException {
		InputStream in = opener.open();
		Bitmap decoded;
		try {
			decoded = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (decoded == null) {
			throw new IOException("not an image");
		}
		bitmap = decoded;
	}

	@Override
	public void load() {
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public Bitmap getBitmap() {
		return bitmap;
	}
}
