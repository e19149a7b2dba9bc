/*
 * Handles the dialog's confirm button: it runs the optional listener's confirmAction and then
 * always dismisses the dialog, so a null listener just closes it.
 */
package com.galnovel.publicutils;

import android.app.Dialog;
import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {

	private final Dialog dialog;
	private final PublicDialogListener listener;

	DialogConfirmClickListener(PublicDialogListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.confirmAction();
		}
		dialog.dismiss();
	}

}
