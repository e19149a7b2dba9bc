/*
 * Closes the spread activity, reached through its MatrixSetupRunnable owner, when the header back
 * image is clicked.
 */
package com.galnovel.zyytarot;

import android.view.View;

class MatrixExitClickListener implements View.OnClickListener {
	final MatrixSetupRunnable owner;
	
	MatrixExitClickListener(MatrixSetupRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}
}
