/*
 * Opens the card-back image from the app's assets each time the texture loader asks for a stream.
 */
package com.galnovel.zyytarot;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class CardBackStreamOpener implements IInputStreamOpener {
	final TarotGameActivity activity;
	
	CardBackStreamOpener(TarotGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public InputStream open() throws IOException {
				return activity.getAssets().open(
						"gameimgs/pai_back.png");
	}
}
