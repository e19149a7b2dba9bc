/*
 * Reports the window's type and the clicked view's Integer tag to the window's listener, if one is
 * set, then dismisses the window in every case.
 */
package com.galnovel.publicutils.views;

import android.view.View;

class PopupClickListener implements View.OnClickListener{

	final PublicPopupWindow window;

	PopupClickListener(PublicPopupWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		if(window.listener != null){
			window.listener.itemAction(window.type, (Integer) v.getTag());
		}
		window.dismiss();
	}
}
