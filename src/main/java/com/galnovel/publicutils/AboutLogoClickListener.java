/*
 * Starts MianZeActivity when the About screen's logo is tapped; the About screen stays open
 * underneath it.
 */
package com.galnovel.publicutils;

import android.content.Intent;
import android.view.View;

/**
 * 点击图标，打开免责声明
 */
class AboutLogoClickListener implements View.OnClickListener {

	private final AboutActivity activity;

	AboutLogoClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MianZeActivity.class));
	}

}
