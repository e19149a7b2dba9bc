/*
 * Completes a share from the game screen after a capture. Success sends the text together with the
 * picture; failure still sends the text alone.
 */
package com.galnovel.zyytarot;

import com.galnovel.publicutils.PublicUtils;

import org.andengine.entity.util.ScreenCapture.IScreenCaptureCallback;

class ShareScreenCallback implements IScreenCaptureCallback {
	final TarotGameActivity activity;
	/**
	 * 需要分享的文本信息
	 */
	private final StringBuffer text;
	
	/**
	 * 需要分享的图片信息
	 */
	private final StringBuffer pic;
	
	ShareScreenCallback(TarotGameActivity activity, StringBuffer txt,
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
