/*
 * Feeds the WebView's loading progress, from 0 to 100, into the progress bar it shares with
 * PageLoadClient.
 */
package com.galnovel.publicutils;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 更新加载进度，加载完隐藏进度条
 */
class ProgressChromeClient extends WebChromeClient {

	private final WebPageActivity activity;
	private final ProgressBar progress;

	ProgressChromeClient(WebPageActivity activity, ProgressBar progress) {
		this.activity = activity;
		this.progress = progress;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		progress.setProgress(newProgress);
		// Any value below 100 shows the bar again, so a new load after a finished one brings the
		// bar back.
		progress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
	}

}
