/*
 * Wires the detail screen's header share button to TarotMatrixDetailActivity.shareDivine; all of
 * the work happens in the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;

class MatrixShareClickListener implements View.OnClickListener {
	final TarotMatrixDetailActivity activity;

	MatrixShareClickListener(TarotMatrixDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shares the table picture with the spread's text.
		activity.shareDivine();
	}
}
