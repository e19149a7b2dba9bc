/*
 * Groups the frame, image, title, detail and divider views of one matrix list row into one object.
 */
package com.galnovel.zyytarot.views;

import android.view.View;
import android.widget.TextView;

import com.galnovel.zyytarot.MatrixImageView;

class MatrixViewHolder {
	View frameView;
	MatrixImageView matrixImage;
	TextView titleView;
	TextView detailView;
	View dividerView;
}
