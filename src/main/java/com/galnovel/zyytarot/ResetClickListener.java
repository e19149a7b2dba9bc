/*
 * Restarts the divination through the owning setup runnable's activity when the header reset
 * button is clicked.
 */
package com.galnovel.zyytarot;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
	final MatrixSetupRunnable owner;
	
	ResetClickListener(MatrixSetupRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.activity.resetDivine();
	}
}
