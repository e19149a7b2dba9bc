package com.galnovel.publicutils.views;

/**
 * One PublicGridView item: an image and the string shown under it.
 */
public class GirdItem {
	public int imageResId;
	public int textResId;

	public GirdItem(int imageResId, int textResId) {
		this.imageResId = imageResId;
		this.textResId = textResId;
	}
}
