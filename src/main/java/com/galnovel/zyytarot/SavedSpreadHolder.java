package com.galnovel.zyytarot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one saved-spread list item for reuse.
 */
class SavedSpreadHolder {
	ImageView icon;
	TextView titleText;
	TextView contentText;
	MatrixImageView matrixImage;
	View leftPanel;
	View rightPanel;
	SavedSpreadHolder(){
	}
}
