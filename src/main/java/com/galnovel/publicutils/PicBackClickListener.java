/*
 * Closes the picture viewer when its back button is tapped, by finishing the PicViewerActivity
 * this listener was built with.
 */
package com.galnovel.publicutils;

import android.view.View;

/**
 * 返回按钮，关闭界面
 */
class PicBackClickListener implements View.OnClickListener {

	private final PicViewerActivity activity;

	PicBackClickListener(PicViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
