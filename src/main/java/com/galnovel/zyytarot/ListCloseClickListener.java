/*
 * Closes the list screen when its close view is tapped, by finishing the activity.
 */
package com.galnovel.zyytarot;

import android.view.View;

class ListCloseClickListener implements android.view.View.OnClickListener {
	final TartorListActivity activity;
	
	ListCloseClickListener(TartorListActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
