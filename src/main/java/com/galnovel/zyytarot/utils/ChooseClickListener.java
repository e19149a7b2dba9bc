/*
 * One instance serves both buttons: BUTTON_POSITIVE calls confirm, and any other button calls
 * cancel. showChoose makes its dialog non-cancelable, so one of the two always answers.
 */
package com.galnovel.zyytarot.utils;

import android.content.DialogInterface;

/**
 * Passes the confirm or cancel button of Utils.showChoose on to its ChooseListener.
 */
class ChooseClickListener implements DialogInterface.OnClickListener {
	final ChooseListener listener;

	ChooseClickListener(ChooseListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			listener.confirm();
		} else {
			listener.cancel();
		}
	}
}
