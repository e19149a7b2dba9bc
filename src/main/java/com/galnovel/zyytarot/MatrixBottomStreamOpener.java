/*
 * Opens the table-bottom image from the app's assets for the spread screen each time the texture
 * loader asks for a stream.
 */
package com.galnovel.zyytarot;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class MatrixBottomStreamOpener implements IInputStreamOpener {
	final TarotMatrixDetailActivity activity;
	
	MatrixBottomStreamOpener(TarotMatrixDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public InputStream open() throws IOException {
		return activity.getAssets().open(
				"gameimgs/tarot_bottom.png");
	}
}
