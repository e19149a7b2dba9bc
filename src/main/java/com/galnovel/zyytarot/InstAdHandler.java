/*
 * Handler callback that shows an ad through Utils.showInstAd on message 0 and prints any
 * exception. It returns false for every message, so the Handler's own handleMessage still runs.
 */
package com.galnovel.zyytarot;

import android.os.Handler;
import android.os.Message;

import com.galnovel.zyytarot.utils.Utils;

class InstAdHandler implements Handler.Callback {
	InstAdHandler(TarotGameActivity tarotGameActivity) {
		activity = tarotGameActivity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case 0://展示广告
			try {
				Utils.showInstAd(activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return false;
	}

	final TarotGameActivity activity;
}
