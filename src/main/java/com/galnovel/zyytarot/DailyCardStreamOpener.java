/*
 * Gives each BitmapTexture of DailyCardActivity its image by asset path. The texture calls open()
 * itself, so the path must name an existing asset, or loading fails with an IOException.
 */
package com.galnovel.zyytarot;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Supplies one image of the daily card screen (card back or table) from app assets. Each open()
 * call returns a new asset stream.
 */
class DailyCardStreamOpener implements IInputStreamOpener {
	final DailyCardActivity activity;
	private final String path;

	DailyCardStreamOpener(DailyCardActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public InputStream open() throws IOException {
		return activity.getAssets().open(path);
	}
}
