package com.galnovel.publicutils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

	private HttpServer server;

	@After
	public void tearDown() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
		HttpUtils.sDomainName = "www.example.com";
		PublicUtils.sGoodTipChannelKey = -1;
		PublicUtils.sPurchaseMenuFlag = true;
	}

	/** Serves the config through a local proxy for the task's fixed address; returns the messages. */
	private List<Object> fetch(String newVersion) throws Exception {
		String xml = "<?xml version=\"1.0\"?>\n<config>\n <main-domain>api.test.local</main-domain>\n"
				+ " <helper-domain>help.test.local</helper-domain>\n <newversion>" + newVersion + "</newversion>\n"
				+ " <newversion-url>http://dl.test.local/a.apk</newversion-url>\n <tarot-ad>http://ad.test.local/ad</tarot-ad>\n"
				+ " <purchase-menu>0</purchase-menu>\n <good-tipcount>3</good-tipcount>\n"
				+ " <good-channelkey>7</good-channelkey>\n <good-tipdelay>2000</good-tipdelay>\n</config>\n";
		List<String> seen = new ArrayList<>();
		server = LocalServer.start(xml.getBytes("UTF-8"), seen);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		final List<Object> got = new ArrayList<>();
		Handler handler = new Handler(Looper.getMainLooper(), msg -> got.add(msg.what) && got.add(msg.obj));
		new ConfigFetchTask(RuntimeEnvironment.getApplication(), handler).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("GET http://config.example/gpconfig/ ", seen.get(0));
		return got;
	}

	@Test
	public void newerVersionSendsBothMessagesAndSetsConfig() throws Exception {
		List<Object> got = fetch("1.10");
		assertEquals(4, got.size());
		assertEquals(1, got.get(0));
		assertEquals(2, got.get(2));
		ConfigBean bean = (ConfigBean) got.get(1);
		assertEquals("1.10", bean.getNewVersion());
		assertEquals("http://dl.test.local/a.apk", bean.getNewVersionUrl());
		assertEquals("api.test.local", HttpUtils.sDomainName);
		assertEquals("help.test.local", HttpUtils.sDomainHelperName);
		assertEquals("http://ad.test.local/ad", PublicUtils.sTarotAd);
		assertFalse(PublicUtils.sPurchaseMenuFlag);
		assertEquals(3, PublicUtils.sGoodTipCount);
		assertEquals(7, PublicUtils.sGoodTipChannelKey);
		assertEquals(2000L, PublicUtils.sGoodDelay);
	}

	@Test
	public void versionWithLettersComparesAsTextAndSendsMessageTwo() throws Exception {
		List<Object> got = fetch("1.1b");
		assertEquals(4, got.size());
		assertEquals(2, got.get(2));
	}

	@Test
	public void sameOrOlderVersionSendsOnlyMessageTwo() throws Exception {
		for (String v : new String[] { "1.0", "0.9" }) {
			List<Object> got = fetch(v);
			assertEquals(2, got.size());
			assertEquals(2, got.get(0));
			server.stop(0);
		}
	}
}
