/*
 * Sets the daily card screen's title from the spread name and wires its open button to
 * DailyCardOpenClickListener.
 */
package com.galnovel.zyytarot;

import android.widget.ImageView;
import android.widget.TextView;

class DailyCardTitleRunnable implements Runnable {
	final DailyCardActivity activity;
	
	DailyCardTitleRunnable(DailyCardActivity activity){
		this.activity = activity;
	}

	public void run() {
		String title = activity.spread.getName();
		if(title.endsWith(" Spread"))
		{
			// The pattern has no special characters, so every occurrence is removed; for example,
			// "Celtic Cross Spread" becomes "Celtic Cross".
			title = title.replaceAll(" Spread","");
		}
		TextView titleText = (TextView)activity.findViewById(R.id.title_text);
		titleText.setText(title);
		ImageView openView = (ImageView)activity.findViewById(R.id.open_btn);
		openView.setOnClickListener(new DailyCardOpenClickListener(this));

	}

}
