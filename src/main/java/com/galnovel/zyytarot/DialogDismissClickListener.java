/*
 * Dismisses the dialog given at construction when the bound view is tapped, and leaves the buy
 * page activity open.
 */
package com.galnovel.zyytarot;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements android.view.View.OnClickListener {
	final TarotBuyPageActivity activity;
	private final Dialog dialog;
	
	DialogDismissClickListener(TarotBuyPageActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}

}
