/*
 * Turns the rating prompt off for good by setting goodmission_key, the same flag
 * MissionResponseHandler sets, then closes the dialog.
 */
package com.galnovel.publicutils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * 不再提示好评
 */
class NotTipClickListener implements View.OnClickListener {

	private final PublicFragmentActivity activity;
	private final SharedPreferences preferences;
	private final Dialog dialog;

	NotTipClickListener(PublicFragmentActivity activity, SharedPreferences preferences, Dialog dialog) {
		this.activity = activity;
		this.preferences = preferences;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// commit writes synchronously, so the flag is stored before the dialog closes.
		preferences.edit().putBoolean("goodmission_key", true).commit();
		dialog.dismiss();
	}

}
