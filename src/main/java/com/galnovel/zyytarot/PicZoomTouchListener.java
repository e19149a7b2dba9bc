/*
 * Implements drag and pinch zoom for the picture viewer by editing the activity's shared matrix,
 * saved matrix, start point, zoom center, mode, scale and size fields. Mode 1 drags, mode 2 zooms
 * and mode 0 is idle. Each move rebuilds the matrix from the one saved when the gesture began, so
 * offsets and scales are measured from the start and not added up per event. The result is applied
 * to the image on every event.
 */
package com.galnovel.zyytarot;

import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class PicZoomTouchListener implements View.OnTouchListener {
	final TarotPicViewerActivity activity;
	
	PicZoomTouchListener(TarotPicViewerActivity activity){
		this.activity = activity;
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	public boolean onTouch(View view, MotionEvent event) {
		ImageView imageView = (ImageView)view;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activity.savedMatrix.set(activity.matrix);
			activity.startPoint.set(event.getX(), event.getY());
			// drag mode
			activity.mode = 1;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			activity.oldDist = spacing(event);
			// Fingers closer than 10 pixels don't start a zoom, which keeps the later division by
			// oldDist away from near-zero values.
			if (activity.oldDist > 10f) {
				activity.savedMatrix.set(activity.matrix);
				midPoint(activity.zoomCenter, event);
				// zoom mode
				activity.mode = 2;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		// Lifting any finger ends the gesture. After a zoom, the tracked size is multiplied by the
		// scale and snapped back to the minimum: a width of 400 at scale 0.5 gives 200, which is
		// below a minimum of 300, so the matrix is scaled by 1.5.
		case MotionEvent.ACTION_UP:
			activity.mode = 0;
			if(activity.scaled)
			{
				activity.currentWidth = activity.currentWidth * activity.scale;
				activity.currentHeight = activity.currentHeight * activity.scale;
				if(activity.currentWidth < activity.minWidth ||
					activity.currentHeight < activity.minHeight)
				{
					activity.matrix.postScale(activity.minWidth/activity.currentWidth,activity.minHeight/activity.currentHeight, activity.zoomCenter.x, activity.zoomCenter.y);
					activity.currentWidth = activity.minWidth;
					activity.currentHeight = activity.minHeight;
				}
			}
			activity.scaled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (activity.mode == 1) {
				activity.matrix.set(activity.savedMatrix);
				activity.matrix.postTranslate(event.getX() - activity.startPoint.x, event.getY() - activity.startPoint.y);
			} else if (activity.mode == 2) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					activity.matrix.set(activity.savedMatrix);
					activity.scale = newDist / activity.oldDist;
					activity.matrix.postScale(activity.scale, activity.scale, activity.zoomCenter.x, activity.zoomCenter.y);
					activity.scaled = true;
				}
			}
			break;
		}
		imageView.setImageMatrix(activity.matrix);
		return true;
	}

}
