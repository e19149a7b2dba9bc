/*
 * Turns a successful version-check reply into a TarotInfo and posts it to the given handler with
 * what 3.
 */
package com.galnovel.zyytarot;

import android.os.Handler;

import com.galnovel.zyytarot.utils.TarotInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 版本检查结果：{"versionCode":2,"packageName":"..","versionInfo":"..","versionInfoEn":".."}，
 * 以消息3交给handler
 */
class VersionResponseHandler extends AsyncHttpResponseHandler {
	private final Handler handler;

	VersionResponseHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] data) {
		try {
			JSONObject json = new JSONObject(new String(data, "UTF-8"));
			TarotInfo info = new TarotInfo();
			// versionCode and packageName are required: if either is missing, getInt or getString
			// throws, the error is only logged, and no message is sent.
			info.versionCode = json.getInt("versionCode");
			info.packageName = json.getString("packageName");
			// optString gives an empty string for a missing note.
			info.versionInfo = json.optString("versionInfo");
			info.versionInfoEn = json.optString("versionInfoEn");
			handler.sendMessage(handler.obtainMessage(3, info));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable error) {
	}
}
