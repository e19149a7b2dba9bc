/*
 * Shows the WebPageActivity progress bar when a page starts loading and hides it when the page
 * finishes.
 */
package com.galnovel.publicutils;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 加载时显示进度条，完成后隐藏
 */
class PageLoadClient extends WebViewClient {

	private final WebPageActivity activity;
	private final ProgressBar progress;

	PageLoadClient(WebPageActivity activity, ProgressBar progress) {
		this.activity = activity;
		this.progress = progress;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// ProgressChromeClient also uses this bar and hides it at 100, so either callback may hide
		// it first; a redirect starts a page again and shows the bar again.
		progress.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		progress.setVisibility(View.GONE);
	}

}
