/*
 * A callback that a TarotPopupWindow calls when one of its menu items is picked.
 */
package com.galnovel.zyytarot.views;

/**
 * Told which item of a TarotPopupWindow was chosen: the window's target and the item's tag.
 */
public interface TarotPopupWindowItemListener {
	void itemAction(int id, int extra);
}
