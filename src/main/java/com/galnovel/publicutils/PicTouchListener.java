/*
 * Lets the user drag and pinch-zoom the viewer's image. It keeps its gesture state in the
 * activity's matrix, savedMatrix, startPoint, midPoint, oldDist and mode, and applies the matrix
 * to imageView after every event.
 */
package com.galnovel.publicutils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 图片的拖动和两指缩放，mode 0空闲 1拖动 2缩放
 */
class PicTouchListener implements View.OnTouchListener {

	private final PicViewerActivity activity;

	PicTouchListener(PicViewerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Distance between the first two pointers, so it needs at least two pointers down.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The mask strips the pointer index bits, so second-finger events match
		// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activity.savedMatrix.set(activity.matrix);
			activity.startPoint.set(event.getX(), event.getY());
			activity.mode = 1;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			activity.oldDist = spacing(event);
			// A spread of 10 px or less does not start a zoom, which keeps oldDist away from zero
			// before it is used as a divisor.
			if (activity.oldDist > 10f) {
				activity.savedMatrix.set(activity.matrix);
				activity.midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				activity.mode = 2;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture, so after a pinch the remaining finger does not
			// drag until a new ACTION_DOWN.
			activity.mode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (activity.mode == 1) {
				// Each move restarts from the matrix saved at touch-down, so the offset is the
				// total movement rather than adding up per event: down at (100,200) and move to
				// (130,180) translates by (30,-20).
				activity.matrix.set(activity.savedMatrix);
				activity.matrix.postTranslate(event.getX() - activity.startPoint.x, event.getY() - activity.startPoint.y);
			} else if (activity.mode == 2) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					activity.matrix.set(activity.savedMatrix);
					// Example: fingers 100 px apart at the start and 150 px apart now give a scale
					// of 1.5 about the midpoint where the pinch began.
					float scale = newDist / activity.oldDist;
					activity.matrix.postScale(scale, scale, activity.midPoint.x, activity.midPoint.y);
				}
			}
			break;
		}
		activity.imageView.setImageMatrix(activity.matrix);
		// Returning true keeps the rest of the gesture's events coming to this listener.
		return true;
	}

}
