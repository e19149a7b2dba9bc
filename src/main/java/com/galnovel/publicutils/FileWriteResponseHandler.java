/*
 * Handles an asynchronous HTTP reply. On success it writes the body, decoded as a String, to the
 * file path held in the buffer, then reports the bytes to the Handler with a success flag. On
 * failure it reports the body with false.
 */
package com.galnovel.publicutils;

import android.os.Handler;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class FileWriteResponseHandler extends AsyncHttpResponseHandler {

	private final Handler handler;
	private final StringBuffer buffer;

	FileWriteResponseHandler(Handler handler, StringBuffer buffer) {
		this.handler = handler;
		this.buffer = buffer;
	}

	@Override
	public void onSuccess(int statusCode, Header[] arg1, byte[] data) {
		PublicUtils.writeFile(buffer.toString(), new String(data), false);
		PublicUtils.dispatchResult(handler, data, true);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		PublicUtils.dispatchResult(handler, responseBody, false);
	}

}
