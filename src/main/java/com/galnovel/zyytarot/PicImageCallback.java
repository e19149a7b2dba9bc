/*
 * Receives a loaded image for the picture viewer and keeps its bitmap on the activity, where
 * PicSaveClickListener reads it. It also shows the image in the image view.
 */
package com.galnovel.zyytarot;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.galnovel.publicutils.PublicImageLoader.ImageCallback;

class PicImageCallback implements ImageCallback {
	final TarotPicViewerActivity activity;
	
	PicImageCallback(TarotPicViewerActivity activity){
		this.activity = activity;
	}

	public void loadProgress(int i, String loadUrl, String savePath) {
	}

	public void imageLoaded(int i, Drawable imageDrawAble, String loadUrl) {
		if(imageDrawAble != null)
		{
			BitmapDrawable bitmapDrawable = (BitmapDrawable)imageDrawAble;
			activity.bitmap = bitmapDrawable.getBitmap();
		}else
		{
			// A failed load clears the stored bitmap, so a later save reports an error.
			activity.bitmap = null;
		}
		activity.imageView.setImageBitmap(activity.bitmap);
	}

}
