/*
 * Shows a loaded card image in a TarotView only if it loaded and the view's String tag still
 * equals the loaded URL. A view since bound to another URL keeps its own image, and a failed load
 * changes nothing.
 */
package com.galnovel.zyytarot;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.galnovel.publicutils.PublicImageLoader.ImageCallback;

class TarotViewImageCallback implements ImageCallback {
	final TarotView view;
	
	TarotViewImageCallback(TarotView view){
		this.view = view;
	}

	public void loadProgress(int i, String loadUrl, String savePath) {

	}

	public void imageLoaded(int i, Drawable imageDrawAble, String loadUrl) {
		String compareTag = (String)view.getTag();
		if(imageDrawAble != null && compareTag != null && compareTag.equals(loadUrl))
		{
			view.cardImage.setVisibility(View.VISIBLE);
			view.cardImage.setBackgroundDrawable(imageDrawAble);
		}
	}

}
