/*
 * Shows a web page in a WebView under a title bar. onCreate reads the "title" and "pageurl" extras
 * from the starting intent. setupViews then sets the title, hides the action button, wires the
 * back button, and loads the URL with JavaScript enabled. The page client and the chrome client
 * share one progress bar. onPause and onResume forward to PublicUtils hooks.
 */
package com.galnovel.publicutils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WebPageActivity extends FatherActivity {

	private String title = "";
	private String pageUrl = "";

	private void setupViews() {
		TextView toptitle = (TextView) findViewById(R.id.top_title);
		toptitle.setText(title);
		Button actionbutton = (Button) findViewById(R.id.action_button);
		actionbutton.setVisibility(View.GONE);
		ImageButton back = (ImageButton) findViewById(R.id.back_imagebutton);
		back.setOnClickListener(new BackClickListener(WebPageActivity.this));
		ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
		WebView webview = (WebView) findViewById(R.id.webview);
		WebSettings ws = webview.getSettings();
		ws.setJavaScriptEnabled(true);
		// The same progress bar is given to both clients, so page-load events and progress updates
		// both drive it.
		webview.setWebViewClient(new PageLoadClient(WebPageActivity.this, progress));
		webview.setWebChromeClient(new ProgressChromeClient(WebPageActivity.this, progress));
		webview.loadUrl(pageUrl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.public_webpage);
		Intent intent = getIntent();
		// Both extras are read before setupViews because it uses both fields; a missing extra
		// yields null, which replaces the empty default.
		title = intent.getStringExtra("title");
		pageUrl = intent.getStringExtra("pageurl");
		setupViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PublicUtils.onPauseAction(WebPageActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PublicUtils.onResumeAction(WebPageActivity.this);
	}

}
