/*
 * Gives AndEngine the face image of one drawn card. The deck's location, as reported by
 * Utils.isSdCard, decides between a file stream and an asset stream.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.utils.Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Supplies the face of a drawn card, cards/<cardKind>/<strTag>.jpg: from the downloaded deck
 * when the deck is on the sd card, otherwise from app assets.
 */
class CardFaceStreamOpener implements IInputStreamOpener {
	final TarotGameActivity activity;
	private final String path;

	CardFaceStreamOpener(TarotGameActivity activity, String strTag) {
		this.activity = activity;
		// The path is fixed from cardKind when the opener is made, and the same relative path is
		// used for both the sd card and the assets.
		this.path = "cards/" + activity.cardKind + "/" + strTag + ".jpg";
	}

	@Override
	public InputStream open() throws IOException {
		if (Utils.isSdCard(activity.cardKind)) {
			return new FileInputStream(Utils.getLocalFile(path));
		}
		return activity.getAssets().open(path);
	}
}
