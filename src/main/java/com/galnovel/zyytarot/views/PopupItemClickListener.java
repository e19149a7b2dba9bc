/*
 * Handles a tap on a popup item: it passes the popup's action target and the view's integer tag to
 * the action listener, if one is set, then dismisses the popup either way.
 */
package com.galnovel.zyytarot.views;

import android.view.View;

class PopupItemClickListener implements View.OnClickListener {
	final TarotPopupWindow popupWindow;

	PopupItemClickListener(TarotPopupWindow popwindow) {
		this.popupWindow = popwindow;
	}

	@Override
	public void onClick(View v) {
		if (popupWindow.actionListener != null) {
			popupWindow.actionListener.itemAction(popupWindow.actionTarget, (Integer) v.getTag());
		}
		popupWindow.dismiss();
	}
}
