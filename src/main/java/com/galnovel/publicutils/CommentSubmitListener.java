/*
 * Handles both buttons of the comment check view for TestActivity; each one ignores any input and
 * just dismisses the activity's dialog.
 */
package com.galnovel.publicutils;

import com.galnovel.publicutils.views.PingLunCheckHuiFuListener;

/**
 * Buttons of TestActivity's comment dialog: both close the dialog.
 */
class CommentSubmitListener implements PingLunCheckHuiFuListener {
	final TestActivity activity;

	CommentSubmitListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void huiFuAction() {
		// activity.dialog is read when a button is tapped, so it must be set before either button
		// is used.
		activity.dialog.dismiss();
	}

	@Override
	public void cancelAction() {
		activity.dialog.dismiss();
	}
}
