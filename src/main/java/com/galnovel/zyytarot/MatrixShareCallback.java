/*
 * Completes a share after a screen capture. Success sends the text together with the picture;
 * failure still sends the text alone.
 */
package com.galnovel.zyytarot;

import com.galnovel.publicutils.PublicUtils;

import org.andengine.entity.util.ScreenCapture.IScreenCaptureCallback;

class MatrixShareCallback implements IScreenCaptureCallback {
	final TarotMatrixDetailActivity activity;
	/**
	 * 需要分享的文本信息
	 */
	private final StringBuffer text;
	
	/**
	 * 需要分享的图片信息
	 */
	private final StringBuffer pic;
	
	MatrixShareCallback(TarotMatrixDetailActivity activity, StringBuffer txt,
			StringBuffer pic) {
		this.activity = activity;
		this.text = txt;
		this.pic = pic;
	}
	
	@Override
	public void onScreenCaptureFailed(String arg0, Exception arg1) {
		PublicUtils.sendText(activity, text.toString());
	}

	@Override
	public void onScreenCaptured(String arg0) {
		// Both buffers are read only at this point, so they hold whatever was appended before the
		// capture finished.
		PublicUtils.sendTextAndPic(activity, text.toString(), pic.toString());
	}
}
