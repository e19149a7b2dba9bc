/*
 * Closes the game activity, reached through the owning TitleSetupRunnable, when the header back
 * image is clicked.
 */
package com.galnovel.zyytarot;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final TitleSetupRunnable owner;
	
	ExitClickListener(TitleSetupRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}
}
