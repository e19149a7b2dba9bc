/*
 * Robolectric tests of the update prompt that TartorMainActivity builds from a version reply
 * fetched over HTTP. check serves that reply from a loopback server, points the static
 * HttpUtils.sDomainName at it, starts the activity and pumps the main looper until a dialog shows
 * or the reply is handled. The @After method then stops the server that check made.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.galnovel.publicutils.HttpUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
	/**
	 * Set only by check, so a test that never calls it makes stop() throw NullPointerException.
	 */
	private HttpServer server;
	private TartorMainActivity main;

	@After
	public void stop() {
		server.stop(0);
	}

	/** Starts the main screen against a server that offers versionCode, and waits for its answer */
	private AlertDialog check(int versionCode) throws Exception {
		final byte[] body = ("{\"versionCode\":" + versionCode + ",\"packageName\":\"com.example.newtarot\","
				+ "\"versionInfo\":\"新版\",\"versionInfoEn\":\"Faster readings\"}").getBytes("UTF-8");
		final AtomicInteger answered = new AtomicInteger();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean ok = "main_page=tarot_version".equals(exchange.getRequestURI().getQuery());
			// Any other query gets 404 with length -1, which sends no body.
			exchange.sendResponseHeaders(ok ? 200 : 404, ok ? body.length : -1);
			if (ok) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
			// Counted after close, so the wait in check ends only once the reply has been sent.
			answered.incrementAndGet();
		});
		server.start();
		HttpUtils.sDomainName = "127.0.0.1:" + server.getAddress().getPort();
		main = Robolectric.buildActivity(TartorMainActivity.class).setup().get();
		long end = System.currentTimeMillis() + 5000;
		int after = 0;
		// A dialog, or ten more rounds once the server has answered
		while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end
				&& (answered.get() == 0 || after++ < 10)) {
			// The sleep lets the request run on its own thread, and idle then runs what it posted
			// to the main looper.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Exactly one request must arrive, so the equal-version case cannot pass merely because
		// nothing was asked.
		assertEquals(1, answered.get());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private int installed() throws Exception {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
	}

	@Test
	public void higherVersionPromptsWithNotesAndOpensTheMarket() throws Exception {
		AlertDialog dialog = check(installed() + 1);
		assertEquals("Faster readings", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The market link uses packageName from the reply, not the app's own package.
		assertEquals("market://details?id=com.example.newtarot", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void equalVersionShowsNothing() throws Exception {
		assertNull(check(installed()));
	}
}
