package com.galnovel.zyytarot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one list row so a recycled row skips lookups.
 */
class ListItemHolder {
	ImageView icon;
	TextView titleText;
	TextView contentText;
	View leftPanel;
	View rightPanel;
	ListItemHolder(){
	}
}
