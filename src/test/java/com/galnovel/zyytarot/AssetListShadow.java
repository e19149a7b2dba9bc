/*
 * Shadows AssetManager listing on SDK 34 and above so it returns only the first path segment of
 * each entry, with repeats removed.
 */
package com.galnovel.zyytarot;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Test host only (registered in robolectric.properties): Robolectric's AssetManager.list returns
 * every file below a folder ("Classic Tarot/big/Death.jpg"); Android returns the folder's direct
 * entries ("Classic Tarot"), which is what the screens that list "cards" rely on.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetListShadow extends ShadowArscAssetManager14 {

	@Implementation
	protected static String[] nativeList(long ptr, String path) throws IOException {
		String[] all = ShadowArscAssetManager14.nativeList(ptr, path);
		// A null result from the base listing is passed through unchanged.
		if (all == null) {
			return null;
		}
		// LinkedHashSet drops the repeats that many files under one folder produce and keeps
		// first-seen order; for example, "Classic Tarot/big/Death.jpg" gives "Classic Tarot" only
		// once.
		LinkedHashSet<String> names = new LinkedHashSet<String>();
		for (String name : all) {
			names.add(name.split("/")[0]);
		}
		return names.toArray(new String[0]);
	}
}
