/*
 * Keeps a grid cell's image button and label; the types adapter stores it as the cell's tag.
 */
package com.galnovel.zyytarot.views;

import android.widget.ImageButton;
import android.widget.TextView;

class TartorItemHolder {
	ImageButton button;
	TextView textView;
}
