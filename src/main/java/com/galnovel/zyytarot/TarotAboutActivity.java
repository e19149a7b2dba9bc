/*
 * Sets up the about screen's close button and three action rows. One shared
 * AboutActionClickListener serves all three rows and tells them apart by tag. Pause and resume are
 * passed on to the PublicUtils hooks.
 */
package com.galnovel.zyytarot;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galnovel.publicutils.FatherActivity;
import com.galnovel.publicutils.PublicUtils;

/**
 * About page: rate in the market, share the download text, mail support.
 */
public class TarotAboutActivity extends FatherActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tarot_about);

		findViewById(R.id.topLeftBtnID).setOnClickListener(new AboutCloseClickListener(this));
		// AboutActionClickListener reads these Integer tags: 1 market, 2 share, 3 support e-mail.
		AboutActionClickListener listener = new AboutActionClickListener(this);
		int[] ids = { R.id.aboutRateID, R.id.aboutShareID, R.id.aboutEmailID };
		for (int i = 0; i < ids.length; i++) {
			View view = findViewById(ids[i]);
			// i + 1 maps indexes 0, 1 and 2 to tags 1, 2 and 3, in the order the ids are listed.
			view.setTag(i + 1);
			view.setOnClickListener(listener);
		}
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
