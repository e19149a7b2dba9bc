/*
 * Shows the disclaimer screen: the shared header with the disclaimer title, a hidden action
 * button, a back-button handler, and the disclaimer text with the app name filled in.
 */
package com.galnovel.publicutils;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 免责声明界面
 * 
 *
 */
public class MianZeActivity extends FatherActivity {

	private void initViews() {

		((TextView) findViewById(R.id.top_title)).setText(R.string.mianze_title); // 标题

		((Button) findViewById(R.id.action_button)).setVisibility(View.GONE);

		((ImageButton) findViewById(R.id.back_imagebutton))
				.setOnClickListener(new MianZeBackClickListener(this));

		TextView mianzeTextView = (TextView) findViewById(R.id.mianze_content_textview);
		String conString = getResources().getString(R.string.mianze_neirong);
		// replaceAll replaces every "XXX", not just the first; its replacement text is
		// interpreted, so "$" and "\" in the app name carry special meaning.
		conString = conString.replaceAll("XXX", getResources().getString(R.string.app_name));
		mianzeTextView.setText(conString);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mianze_shengming);

		initViews();

	}

	@Override
	protected void onPause() {
		super.onPause();
		PublicUtils.onPauseAction(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PublicUtils.onResumeAction(this);
	}
}
