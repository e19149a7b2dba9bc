/*
 * Pairs an image resource id with a string resource id for one grid cell.
 */
package com.galnovel.publicutils.views;

/**
 * One PublicGridView item: an image and the string shown under it.
 */
public class GridItem {
	public int imageResId;
	public int textResId;

	public GridItem(int imageResId, int textResId) {
		this.imageResId = imageResId;
		this.textResId = textResId;
	}
}
