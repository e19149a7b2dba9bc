/*
 * Closes the About screen when its back button is tapped, by finishing the activity this listener
 * was built with.
 */
package com.galnovel.publicutils;

import android.view.View;

/**
 * 返回按钮，关闭界面
 */
class AboutBackClickListener implements View.OnClickListener {

	private final AboutActivity activity;

	AboutBackClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
