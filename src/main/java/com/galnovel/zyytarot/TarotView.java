/*
 * Loads one card image through Utils.loadCardImage under a key, and TarotViewImageCallback gets it
 * for cardImage. The rotation is set before each load, so a reused view never keeps an earlier
 * card's reversal.
 */
package com.galnovel.zyytarot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galnovel.zyytarot.utils.Utils;

/**
 * Shows one card image. The path is an asset path ("cards/...") or an url
 * ("http://<domain>/tarot/cards/...", see Utils.loadCardImage). The image shows only while the
 * view's tag equals the reported key (the path, or the key given).
 */
public class TarotView extends FrameLayout {
	/** Holds the image as its background; invisible until an image arrives */
	View cardImage;

	public TarotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		cardImage = new View(context);
		cardImage.setVisibility(View.INVISIBLE);
		addView(cardImage, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	/** Tags the view with the path and shows that image */
	public void updateTarotImage(Context context, String path, String folder, int isUp) {
		// The tag is set before loading because an asset image is reported at once, within
		// loadImage.
		setTag(path);
		updateTarotImage(context, path, folder, isUp, null);
	}

	/** isUp 0 turns the card upside down (reversed); a null tagKey means the path is the key */
	public void updateTarotImage(Context context, String path, String folder, int isUp,
			String tagKey) {
		// This overload leaves the tag alone, so the caller sets it to tagKey, or to path when
		// tagKey is null.
		cardImage.setRotation(isUp == 0 ? 180 : 0);
		loadImage(context, path, tagKey == null ? path : tagKey);
	}

	public void updateTarotImage(Context context, String path, String folder, String key) {
		// Always upright, which clears any reversal left from an earlier card.
		cardImage.setRotation(0);
		loadImage(context, path, key);
	}

	private void loadImage(Context context, String path, String key) {
		Utils.loadCardImage(context, path, new TarotViewImageCallback(this), key);
	}
}
