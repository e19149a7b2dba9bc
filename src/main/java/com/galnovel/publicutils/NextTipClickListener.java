/*
 * Puts off the rating prompt by storing tomorrow's date under goodmissiontip_key, then closes the
 * dialog.
 */
package com.galnovel.publicutils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 下次再说：明天再提示
 */
class NextTipClickListener implements View.OnClickListener {

	private final PublicFragmentActivity activity;
	private final SharedPreferences preferences;
	private final Dialog dialog;

	NextTipClickListener(PublicFragmentActivity activity, SharedPreferences preferences, Dialog dialog) {
		this.activity = activity;
		this.preferences = preferences;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Calendar tomorrow = Calendar.getInstance();
		// Calendar.add rolls over the ends of months and years, so on the last day of a month this
		// gives the first day of the next month.
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		// yyyyMMdd strings sort in date order, so they can be compared as text; the default time
		// zone applies.
		String day = new SimpleDateFormat("yyyyMMdd").format(tomorrow.getTime());
		preferences.edit().putString("goodmissiontip_key", day).commit();
		dialog.dismiss();
	}

}
