/*
 * Tests ConfigFetchTask end to end without a real network. A one-shot loopback proxy answers the
 * HTTPS CONNECT, then takes over the tunnel as a TLS server with a self-signed certificate and
 * serves a fixed config XML. fetch points the JVM at that proxy and certificate through system
 * properties and the default SSL socket factory, runs the task on the test thread and drains the
 * main looper, so every Message the task posts is recorded before the asserts run. tearDown undoes
 * those globals and the statics that the parsed config sets.
 */
package com.galnovel.publicutils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

	private static SSLContext tls;
	/**
	 * Captured for each test instance before fetch swaps the default factory, so tearDown can
	 * restore it.
	 */
	private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
	private ServerSocket proxy;

	@After
	public void tearDown() throws Exception {
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
		proxy.close();
		HttpUtils.sDomainName = "www.example.com";
		PublicUtils.sGoodTipChannelKey = -1;
		PublicUtils.sPurchaseMenuFlag = true;
	}

	/** A key and certificate for config.example, made once by the JDK's keytool, that the client trusts. */
	private static SSLContext tls() throws Exception {
		// Built once and kept in the static field, so later fetches reuse the same key pair
		// instead of running keytool again.
		if (tls == null) {
			File store = new File(System.getProperty("java.io.tmpdir"), "config-" + System.nanoTime() + ".p12");
			Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
					"-keystore", store.getPath(), "-storepass", "secret", "-keyalg", "EC",
					"-dname", "CN=config.example", "-ext", "SAN=dns:config.example").inheritIO().start();
			// A nonzero keytool exit fails the test here rather than later on a missing store
			// file.
			assertEquals(0, keytool.waitFor());
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (FileInputStream in = new FileInputStream(store)) {
				keys.load(in, "secret".toCharArray());
			}
			store.delete();
			KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			km.init(keys, "secret".toCharArray());
			TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// The same store serves as the trust store, so the client accepts this self-signed
			// certificate, whose SAN matches the host name config.example.
			tm.init(keys);
			tls = SSLContext.getInstance("TLS");
			tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
		}
		return tls;
	}

	/**
	 * Serves the config over TLS through a local proxy for the task's fixed address; records the
	 * proxy's CONNECT line and the request line, and returns the messages.
	 */
	private List<Object> fetch(String newVersion) throws Exception {
		String xml = "<?xml version=\"1.0\"?>\n<config>\n <main-domain>api.test.local</main-domain>\n"
				+ " <helper-domain>help.test.local</helper-domain>\n <newversion>" + newVersion + "</newversion>\n"
				+ " <newversion-url>http://dl.test.local/a.apk</newversion-url>\n <tarot-ad>http://ad.test.local/ad</tarot-ad>\n"
				+ " <purchase-menu>0</purchase-menu>\n <good-tipcount>3</good-tipcount>\n"
				+ " <good-channelkey>7</good-channelkey>\n <good-tipdelay>2000</good-tipdelay>\n</config>\n";
		final byte[] body = xml.getBytes("UTF-8");
		final List<String> seen = new ArrayList<>();
		final SSLContext context = tls();
		proxy = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
		new Thread(() -> {
			try (Socket plain = proxy.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(plain.getInputStream()));
				// The proxy request's first line is the CONNECT line; the loop that follows skips
				// the header lines up to the blank line.
				seen.add(in.readLine());
				while (!in.readLine().isEmpty());
				plain.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
				// Wraps the already open plain socket so that TLS runs inside the CONNECT tunnel;
				// passing true makes closing this socket close the plain one too.
				SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(plain, "config.example", 443, true);
				// Server mode is needed because sockets from an SSLSocketFactory start in client
				// mode.
				socket.setUseClientMode(false);
				in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				seen.add(in.readLine());
				while (!in.readLine().isEmpty());
				// Content-Length plus Connection: close tell the client where the body ends.
				socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length
						+ "\r\nConnection: close\r\n\r\n").getBytes());
				socket.getOutputStream().write(body);
				socket.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", "" + proxy.getLocalPort());
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		final List<Object> got = new ArrayList<>();
		// Each message adds two entries, what and then obj, so a list of size 4 means two
		// messages. Returning true marks the message handled.
		Handler handler = new Handler(Looper.getMainLooper(), msg -> got.add(msg.what) && got.add(msg.obj));
		new ConfigFetchTask(RuntimeEnvironment.getApplication(), handler).run();
		// run posts its messages to the main looper, and idle delivers them before got is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Requires exactly one tunnel to config.example:443 carrying one GET of /gpconfig/.
		assertEquals(Arrays.asList("CONNECT config.example:443 HTTP/1.1", "GET /gpconfig/ HTTP/1.1"), seen);
		return got;
	}

	@Test
	public void newerVersionSendsBothMessagesAndSetsConfig() throws Exception {
		List<Object> got = fetch("1.10");
		assertEquals(4, got.size());
		// The first message is what 1, with the parsed ConfigBean at index 1. The second is what
		// 2, with its obj at index 3.
		assertEquals(1, got.get(0));
		assertEquals(2, got.get(2));
		ConfigBean bean = (ConfigBean) got.get(1);
		assertEquals("1.10", bean.getNewVersion());
		assertEquals("http://dl.test.local/a.apk", bean.getNewVersionUrl());
		// The parsed config also lands in the HttpUtils and PublicUtils statics, and purchase-menu
		// 0 clears sPurchaseMenuFlag.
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
		// "1.1b" counts as newer, so message 1 comes first and message 2 still follows.
		assertEquals(2, got.get(2));
	}

	@Test
	public void sameOrOlderVersionSendsOnlyMessageTwo() throws Exception {
		for (String v : new String[] { "1.0", "0.9" }) {
			List<Object> got = fetch(v);
			assertEquals(2, got.size());
			assertEquals(2, got.get(0));
			// Closes this round's proxy before the next fetch opens another one; tearDown closes
			// the last.
			proxy.close();
		}
	}
}
