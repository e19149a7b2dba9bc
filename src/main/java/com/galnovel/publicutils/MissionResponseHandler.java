/*
 * Acts on the server's answer to the rating mission query: MissionConfig parses the body, then
 * REWARD shows the rating dialog and NOT_REWARD stores goodmission_key.
 */
package com.galnovel.publicutils;

import android.content.SharedPreferences;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 好评任务查询结果：可以奖励时弹出好评对话框，否则记下任务已完成
 */
class MissionResponseHandler extends AsyncHttpResponseHandler {

	private final PublicFragmentActivity activity;
	private final SharedPreferences preferences;

	MissionResponseHandler(PublicFragmentActivity activity, SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MissionConfig config = new MissionConfig();
		config.analyseBean(responseBody);
		// Any other status, including null from a body that does not parse, changes nothing; a
		// failed request changes nothing either.
		if (MissionConfig.REWARD.equals(config.getStatus())) {
			activity.showGoodDialog();
		} else if (MissionConfig.NOT_REWARD.equals(config.getStatus())) {
			// The same flag NotTipClickListener writes; commit writes it synchronously before
			// onSuccess returns.
			preferences.edit().putBoolean("goodmission_key", true).commit();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}

}
