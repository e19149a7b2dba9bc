/*
 * Closes the web page screen when its back button is tapped, by finishing the WebPageActivity this
 * listener was built with.
 */
package com.galnovel.publicutils;

import android.view.View;

/**
 * 返回按钮，关闭界面
 */
class BackClickListener implements View.OnClickListener {

	private final WebPageActivity activity;

	BackClickListener(WebPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
