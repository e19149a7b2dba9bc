/*
 * Closes the picture viewer activity when the view it is attached to is clicked.
 */
package com.galnovel.zyytarot;

import android.view.View;

class PicViewerCloseListener implements View.OnClickListener {
	final TarotPicViewerActivity activity;
	
	PicViewerCloseListener(TarotPicViewerActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View v)
    {
      activity.finish();
    }
}
