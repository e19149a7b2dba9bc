/*
 * Tests PublicImageLoader, FileWriteResponseHandler and UpdateResponseListener under Robolectric.
 * Images come from a temp file and from local HTTP servers. Recorder captures each callback as a
 * string, so the order, key, success and path of each call can be compared. URLs include
 * System.nanoTime, so each run downloads to a new path.
 */
package com.galnovel.publicutils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.galnovel.publicutils.views.SlideBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

	/** Records imageLoaded calls as "key drawable-or-null path". */
	static class Recorder implements PublicImageLoader.ImageCallback {
		final List<String> calls = new ArrayList<>();

		public void imageLoaded(int key, Drawable d, String path) {
			// d != null records whether a drawable was delivered, giving for example "4 true
			// <url>" or "5 false <url>".
			calls.add(key + " " + (d != null) + " " + path);
		}

		public void loadProgress(int key, String url, String progress) {
		}
	}

	private static byte[] png() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// An 8x8 bitmap encoded as PNG is enough to decode into a Drawable.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Test
	public void localAndDownloadedImagesReachCallbackCacheAndRecycle() throws Exception {
		PublicImageLoader loader = PublicUtils.getImageLoader(RuntimeEnvironment.getApplication());
		File file = File.createTempFile("local", ".png");
		Files.write(file.toPath(), png());
		Recorder r = new Recorder();
		// The first request for a path returns null and delivers the image later, which is why the
		// test awaits the callback.
		assertNull(loader.loadLocalDrawable(1, file.getPath(), r, false, "local"));
		LocalServer.await(() -> r.calls.size() == 1);
		assertEquals("1 true " + file.getPath(), r.calls.get(0));
		// The image is now cached, so the drawable comes back directly and the callback has
		// already run; calls.get(1) is read without waiting.
		assertNotNull(loader.loadLocalDrawable(2, file.getPath(), r, false, "local"));
		assertEquals("2 true " + file.getPath(), r.calls.get(1));
		loader.recycle("local");
		// recycle drops the "local" group, so the same path returns null again.
		assertNull(loader.loadLocalDrawable(3, file.getPath(), r, false, "local"));

		List<String> seen = new ArrayList<>();
		HttpServer server = LocalServer.start(png(), seen);
		String url = "http://" + LocalServer.host(server) + "/pics/p" + System.nanoTime() + ".png";
		Recorder web = new Recorder();
		assertNull(loader.loadDrawable(4, url, web, false, url));
		LocalServer.await(() -> web.calls.size() == 1);
		server.stop(0);
		assertEquals("4 true " + url, web.calls.get(0));
		// A successful download is also written to the file that PublicUtils.getPath gives for the
		// URL.
		assertTrue(new File(PublicUtils.getPath(url)).exists());

		// The server is already stopped, so this request fails and the callback receives a null
		// drawable.
		String missing = "http://" + LocalServer.host(server) + "/pics/none.png";
		loader.loadDrawable(5, missing, web, false, missing);
		LocalServer.await(() -> web.calls.size() == 2);
		assertEquals("5 false " + missing, web.calls.get(1));
	}

	@Test
	public void twoCallersOfOneQueuedImageEachGetIt() throws Exception {
		PublicImageLoader loader = PublicUtils.getImageLoader(RuntimeEnvironment.getApplication());
		CountDownLatch hold = new CountDownLatch(1);
		byte[] png = png();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every request blocks on the latch, so later requests queue up behind the first.
		server.createContext("/", ex -> {
			try {
				hold.await();
			} catch (InterruptedException e) {
			}
			ex.sendResponseHeaders(200, png.length);
			ex.getResponseBody().write(png);
			ex.close();
		});
		server.start();
		String base = "http://" + LocalServer.host(server) + "/" + System.nanoTime();
		Recorder first = new Recorder(), second = new Recorder();
		// the loader waits on the first image while both callers ask for the second
		loader.loadDrawable(0, base + "a.png", first, false, base + "a.png");
		loader.loadDrawable(1, base + "b.png", first, false, base + "b.png");
		loader.loadDrawable(2, base + "b.png", second, false, base + "b.png");
		hold.countDown();
		// first gets two callbacks, a then b, and second gets one, each under its own key, even
		// though both asked for the same b.png URL.
		LocalServer.await(() -> first.calls.size() == 2 && second.calls.size() == 1);
		server.stop(0);
		assertEquals("1 true " + base + "b.png", first.calls.get(1));
		assertEquals("2 true " + base + "b.png", second.calls.get(0));
	}

	@Test
	public void slideReplyIsWrittenAndDispatched() throws Exception {
		File file = File.createTempFile("slide", ".xml");
		final List<SlideBean> got = new ArrayList<>();
		Handler handler = new Handler(Looper.getMainLooper(), msg -> got.add((SlideBean) msg.obj));
		// The StringBuffer holds the path of the file the reply is written to.
		FileWriteResponseHandler h = new FileWriteResponseHandler(handler, new StringBuffer(file.getPath()));
		String xml = "<slide><status>1</status><picroot>http://p/</picroot></slide>";
		h.onSuccess(200, null, xml.getBytes());
		// A failure still dispatches a bean, with status "-2", and leaves the written file as it
		// was.
		h.onFailure(500, null, null, new Exception());
		// Both handler messages are delivered only when the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(xml, new String(Files.readAllBytes(file.toPath())));
		assertEquals(2, got.size());
		assertEquals("http://p/", got.get(0).picRoot);
		assertEquals("-2", got.get(1).getStatus());
	}

	@Test
	public void updateResultsAreToasted() {
		UpdateResponseListener listener = new UpdateResponseListener(null, RuntimeEnvironment.getApplication());
		// Codes 1 and 3 each produce a different toast, and the latest toast is checked after each
		// call.
		listener.onUpdateReturned(1, null);
		assertEquals("This is already the newest version", ShadowToast.getTextOfLatestToast());
		listener.onUpdateReturned(3, null);
		assertEquals("Network error, please try again later", ShadowToast.getTextOfLatestToast());
	}
}
