/*
 * One callback carries a popup click out as two ints.
 */
package com.galnovel.publicutils.views;

/**
 * Receives a PublicPopupWindow click: the window's type and the clicked view's Integer tag.
 */
public interface PublicPopupWindowItemListener {
	public void itemAction(int type, int item);
}
