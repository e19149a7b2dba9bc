/*
 * Bound to one dialog when it is built; a click on the view it is set on dismisses that dialog and
 * does nothing else.
 */
package com.galnovel.zyytarot.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the card info dialog.
 */
class DismissClickListener implements View.OnClickListener {
	final InfoShowUtils owner;
	private final Dialog dialog;

	DismissClickListener(InfoShowUtils owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
