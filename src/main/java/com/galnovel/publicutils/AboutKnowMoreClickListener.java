/*
 * Opens WebPageActivity for the About screen's more-info link, passing the About activity's title
 * and pageUrl as extras.
 */
package com.galnovel.publicutils;

import android.content.Intent;
import android.view.View;

/**
 * 了解更多，用传入的标题和地址打开网页
 */
class AboutKnowMoreClickListener implements View.OnClickListener {

	private final AboutActivity activity;

	AboutKnowMoreClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebPageActivity.class);
		// title and pageUrl are read when the button is tapped, so values set on the activity
		// after this listener is built are the ones sent.
		intent.putExtra("title", activity.title);
		intent.putExtra("pageurl", activity.pageUrl);
		activity.startActivity(intent);
	}

}
