/*
 * Click listener whose every tap, whatever view was tapped, goes straight to the listener's
 * huiFuAction.
 */
package com.galnovel.publicutils.views;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {
	final PublicPinLunCheckView view;
	private final PingLunCheckHuiFuListener listener;

	ReplyClickListener(PublicPinLunCheckView view, PingLunCheckHuiFuListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.huiFuAction();
	}
}
