/*
 * Shows one card image full screen in an ImageView driven by a Matrix, with touch, save and close
 * handled by listener objects that each get this activity. onCreate hands the url extra to
 * Utils.loadCardImage. If bitmap is set by then, its size becomes both the current and the minimum
 * size, and a reversed card is turned 180 degrees about the image centre.
 */
package com.galnovel.zyytarot;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.galnovel.publicutils.FatherActivity;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.utils.Utils;

/**
 * Shows a card image that can be dragged, pinch-zoomed and saved. Extras: "imageurlkey" (an
 * asset path or an url) and "isupkey" (0 shows the card reversed).
 */
public class TarotPicViewerActivity extends FatherActivity {

	Bitmap bitmap = null;
	ImageView imageView = null;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF startPoint = new PointF();
	PointF zoomCenter = new PointF();
	/** 0 idle, 1 drag, 2 zoom */
	int mode = 0;
	float oldDist = 1f;
	float scale = 1f;
	boolean scaled = false;
	float currentWidth, currentHeight, minWidth, minHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tarot_pic_viewer);

		imageView = (ImageView) findViewById(R.id.picImageView);
		// An ImageView uses its image matrix only with ScaleType.MATRIX, so this must come before
		// any setImageMatrix call.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(new PicZoomTouchListener(this));
		findViewById(R.id.picSaveBtn).setOnClickListener(new PicSaveClickListener(this));
		findViewById(R.id.picCloseBtn).setOnClickListener(new PicViewerCloseListener(this));

		String url = getIntent().getStringExtra("imageurlkey");
		// A url the loader fetches shows when it arrives, with its size unknown here.
		Utils.loadCardImage(this, url, new PicImageCallback(this), url);
		if (bitmap != null) {
			currentWidth = minWidth = bitmap.getWidth();
			currentHeight = minHeight = bitmap.getHeight();
			// A missing extra reads as 1, which means upright.
			if (getIntent().getIntExtra("isupkey", 1) == 0) {
				// Turning about the bitmap's own centre keeps it in place: a 300x500 bitmap turns
				// about (150, 250).
				matrix.postRotate(180, currentWidth / 2, currentHeight / 2);
				imageView.setImageMatrix(matrix);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		PublicUtils.onPauseAction(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PublicUtils.onResumeAction(this);
	}
}
