/*
 * Clears PublicUtils.sIsGoodDialog whenever the rating dialog closes, whether by a button, the
 * back key or a touch outside it.
 */
package com.galnovel.publicutils;

import android.content.DialogInterface;

/**
 * 好评对话框关闭
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {

	private final PublicFragmentActivity activity;

	DialogDismissListener(PublicFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		PublicUtils.sIsGoodDialog = false;
	}

}
