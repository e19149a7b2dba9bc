/*
 * Sends every GET and POST through one shared AsyncHttpClient, and holds the server host names
 * that callers turn into URLs.
 */
package com.galnovel.publicutils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 网络请求工具类，sDomainName为服务器域名（不带http://）
 * 
 */
public class HttpUtils {

	public static String sDomainName = "www.example.com";// 主域名，配置文件可以修改
	public static String sDomainHelperName = "www.example.com";// 辅助域名

	/**
	 * Static and shared, so its settings apply to every request the app makes.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void get(String url, AsyncHttpResponseHandler responseHandler) {
		client.get(url, responseHandler);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.post(url, params, responseHandler);
	}

}
