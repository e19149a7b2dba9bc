/*
 * Sets the game screen header title from the spread name and makes the back image close the
 * activity.
 */
package com.galnovel.zyytarot;

import android.widget.ImageView;
import android.widget.TextView;

class TitleSetupRunnable implements Runnable {
	final TarotGameActivity activity;
	
	TitleSetupRunnable(TarotGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String title = activity.divineBean.getName();
		// "Celtic Cross Spread" becomes "Celtic Cross"; every occurrence of " Spread" is removed.
		if (title.endsWith(" Spread")) {
			title = title.replaceAll(" Spread", "");
		}
		
		((TextView) activity.findViewById(R.id.header_title_tv))
				.setText(title);
		
		((ImageView) activity.findViewById(R.id.header_back_img))
		.setOnClickListener(new ExitClickListener(this));
	}
}
