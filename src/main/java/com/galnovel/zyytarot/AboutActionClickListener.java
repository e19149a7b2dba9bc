/*
 * Routes taps on the about screen's action views by their Integer tag. Tag 1 opens the market
 * page, 2 shares the app's name and description with a download address, and 3 starts a support
 * email.
 */
package com.galnovel.zyytarot;

import android.view.View;

import com.galnovel.publicutils.PublicUtils;

class AboutActionClickListener implements android.view.View.OnClickListener {
	final TarotAboutActivity activity;
	
	AboutActionClickListener(TarotAboutActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		// Other tag values do nothing; a view without an Integer tag fails on the cast or the
		// unboxing.
		int tag = (Integer)v.getTag();
		if(tag == 1)
		{
			PublicUtils.gotoMarketAction(activity);
		}else if(tag == 2)
		{
			StringBuffer messageBody = new StringBuffer();
			messageBody.append(activity.getResources().getString(R.string.pt_name_download)).append("\n");
			messageBody.append(activity.getResources().getString(R.string.pt_desc_download)).append("http://app.example/download/");
			PublicUtils.sendText(activity, messageBody.toString());
		}else if(tag == 3)
		{
			PublicUtils.gotoEmail(activity, activity.getResources().getString(R.string.support_email), activity.getResources().getString(R.string.support_email_subject));
		}

	}

}
