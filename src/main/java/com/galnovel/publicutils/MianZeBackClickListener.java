/*
 * Closes the MianZe screen when its back button is tapped, by finishing the activity this listener
 * was built with.
 */
package com.galnovel.publicutils;

import android.view.View;

/**
 * 返回按钮，关闭界面
 */
class MianZeBackClickListener implements View.OnClickListener {

	private final MianZeActivity activity;

	MianZeBackClickListener(MianZeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
