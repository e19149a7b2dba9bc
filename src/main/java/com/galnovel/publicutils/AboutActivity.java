/*
 * Shows the about screen. It sets the shared header to the about title, hides the header's action
 * button, shows the installed version name, and attaches click handlers to the back button, the
 * logo image and the know-more row. The "title" and "pageurl" intent extras are read before the
 * views are built.
 */
package com.galnovel.publicutils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutActivity extends FatherActivity {

	/**
	 * Filled from the launching intent in onCreate; null when that extra is absent, since
	 * getStringExtra returns null for missing keys.
	 */
	String title = "";
	String pageUrl = "";
	
	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText(R.string.public_about_title); // 标题

		((Button) findViewById(R.id.action_button)).setVisibility(View.GONE);
		
		((ImageButton) findViewById(R.id.back_imagebutton))
				.setOnClickListener(new AboutBackClickListener(this));
		
		PackageManager manager = this.getPackageManager();
        String versionName = "";
        try {
        	PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
        	versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.banbenhao)).setText(versionName);
		
	
		((ImageView) findViewById(R.id.guanyu_icon)).setOnClickListener(new AboutLogoClickListener(this));
		
		findViewById(R.id.knowmore_layout).setOnClickListener(new AboutKnowMoreClickListener(this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws when the feature
		// is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.public_about);
		
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		pageUrl = intent.getStringExtra("pageurl");
		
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
