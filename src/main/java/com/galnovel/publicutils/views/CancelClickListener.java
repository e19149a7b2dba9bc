/*
 * Forwards a tap on PublicPinLunCheckView's cancel button to cancelAction of its
 * PingLunCheckHuiFuListener, which decides what cancelling does.
 */
package com.galnovel.publicutils.views;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final PublicPinLunCheckView view;
	private final PingLunCheckHuiFuListener listener;

	CancelClickListener(PublicPinLunCheckView view, PingLunCheckHuiFuListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.cancelAction();
	}
}
