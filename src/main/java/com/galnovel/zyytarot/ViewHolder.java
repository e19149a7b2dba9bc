/*
 * Caches one list row's icon, title, content, arrow and line views for reuse.
 */
package com.galnovel.zyytarot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 每行的View
 *
 */
class ViewHolder {
	
	ImageView icon;
	TextView titleView;
	TextView contentView;
	View arrowView;
	View lineView;
}
