/*
 * Parses the ad configuration from an asynchronous HTTP reply: on success the raw body goes to a
 * fresh AdConfig for parsing, and failures are ignored.
 */
package com.galnovel.publicutils;

import com.galnovel.ad.AdConfig;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class AdConfigResponseHandler extends AsyncHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		AdConfig bean = new AdConfig();
		bean.analyseBean(responseBody);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}

}
