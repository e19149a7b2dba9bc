/*
 * Bundles the title and content TextViews of one info list row.
 */
package com.galnovel.zyytarot;

import android.widget.TextView;

class InfoItemHolder
{
	TextView titleView;
	TextView contentView;
	InfoItemHolder(){}
}
