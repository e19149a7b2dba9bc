/*
 * Exercises PublicImageView, PublicPicView and PublicSlideView against a loopback HTTP server. The
 * server serves bytes from the files map by path, answers 404 for any other path and logs every
 * path asked for. setUp points HttpUtils.sDomainName at that server and fixes
 * PublicUtils.screenWidth at 600, so the size checks have exact numbers. Loads finish later, so
 * the tests wait with waitFor, which idles the main looper between polls.
 */
package com.galnovel.publicutils.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galnovel.publicutils.HttpUtils;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.publicutils.R;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewsTest {
	HttpServer server;
	/**
	 * Maps a path to its response body, and tests fill it before loading; asked lets a test prove
	 * that a cached image was never requested.
	 */
	HashMap<String, byte[]> files = new HashMap<String, byte[]>();
	ArrayList<String> asked = new ArrayList<String>();
	String base;
	byte[] png;
	Activity activity;

	@Before
	public void setUp() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A 40x20 PNG, whose 2:1 ratio drives the expected heights below.
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", out);
		png = out.toByteArray();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			asked.add(path);
			byte[] body = files.get(path);
			// A length of -1 tells HttpServer that no body follows, which is what the 404 answer
			// needs.
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		// This field is static, so it stays set for later tests in the same run; the slide test
		// serves its XML at "/" on this domain.
		HttpUtils.sDomainName = "127.0.0.1:" + server.getAddress().getPort();
		base = "http://" + HttpUtils.sDomainName + "/";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		PublicUtils.screenWidth = 600;
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls up to 500 rounds of 10 ms (about 5 s), then fails the test if done is still false.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void imageViewDownloadsShowsCachedFileAndFallsBackToNoImage() throws Exception {
		files.put("/a.png", png);
		PublicImageView view = new PublicImageView(activity);
		ImageView image = (ImageView) view.findViewById(R.id.content_imageview);
		ProgressBar bar = (ProgressBar) view.findViewById(R.id.content_progressbar);
		view.loadImage(base + "a.png");
		// 5/6 of the screen width, height by the image's 2:1 ratio
		waitFor(() -> image.getLayoutParams().width == 500);
		assertEquals(250, image.getLayoutParams().height);
		// The bar's max and its final progress both equal the PNG byte count, so progress is
		// counted in bytes received.
		assertEquals(png.length, bar.getMax());
		assertEquals(png.length, bar.getProgress());
		assertEquals(View.GONE, bar.getVisibility());

		// Writes b.png next to the file that the first view saved, so the second view finds it on
		// disk; asked must then lack "/b.png".
		FileOutputStream cached = new FileOutputStream(new File(new File(view.getPath()).getParent(), "b.png"));
		cached.write(png);
		cached.close();
		PublicImageView cachedView = new PublicImageView(activity);
		ImageView cachedImage = (ImageView) cachedView.findViewById(R.id.content_imageview);
		cachedView.loadImage(base + "b.png");
		waitFor(() -> cachedImage.getLayoutParams().width == 500);
		assertFalse(asked.contains("/b.png"));

		PublicImageView failed = new PublicImageView(activity);
		ImageView failedImage = (ImageView) failed.findViewById(R.id.content_imageview);
		failed.loadImage(base + "missing.png");
		waitFor(() -> failedImage.getVisibility() == View.VISIBLE);
		// A failed download shows the placeholder at 120 px wide and hides the progress bar.
		assertEquals(120, failedImage.getLayoutParams().width);
		assertEquals(View.GONE, ((View) failed.findViewById(R.id.content_progressbar)).getVisibility());
	}

	@Test
	public void picViewShowsPlaceholderThenImageAtFullWidth() throws Exception {
		files.put("/c.png", png);
		PublicPicView view = new PublicPicView(activity);
		ImageView pic = (ImageView) view.findViewById(R.id.pic_view);
		view.loadImage(base + "c.png");
		// screen width less two public_15 margins: 570; the 160x120 placeholder at that width
		assertEquals(570, pic.getLayoutParams().width);
		// The placeholder height is 570 * 120 / 160 = 427.5, cut to 427. Once the 40x20 image
		// loads, the height becomes 570 / 2 = 285.
		assertEquals(427, pic.getLayoutParams().height);
		waitFor(() -> pic.getLayoutParams().height == 285);

		PublicPicView empty = new PublicPicView(activity);
		// A null URL leaves the placeholder size in place.
		empty.loadImage(null);
		assertEquals(427, ((View) empty.findViewById(R.id.pic_view)).getLayoutParams().height);
	}

	@Test
	public void slideViewShowsFetchedItemsAndCycles() throws Exception {
		// The XML has status 1 and two items. Only s1.png is served, so a request for s2.png gets
		// 404.
		files.put("/", ("<slide>\n <status>1</status>\n <picroot>" + base + "</picroot>\n"
				+ " <item>\n  <pic>s1.png</pic>\n  <id>7</id>\n </item>\n"
				+ " <item>\n  <pic>s2.png</pic>\n  <id>8</id>\n </item>\n</slide>\n").getBytes("UTF-8"));
		files.put("/s1.png", png);
		PublicSlideView slide = new PublicSlideView(activity);
		activity.setContentView(slide);
		// The slide view stays hidden until its XML has been fetched and parsed.
		waitFor(() -> slide.getVisibility() == View.VISIBLE);
		ViewPager pager = (ViewPager) slide.findViewById(R.id.slide_content);
		LinearLayout tips = (LinearLayout) slide.findViewById(R.id.slide_tip_layout);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, tips.getChildCount());
		waitFor(() -> asked.contains("/s1.png"));

		// Clicking the second tip dot moves the pager to page 1.
		tips.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		SlideBean.SlideItemBean[] clicked = new SlideBean.SlideItemBean[1];
		// The listener receives the SlideItemBean of the clicked page, here the second item with
		// id 8.
		slide.setSlideItemClickListener(bean -> clicked[0] = bean);
		((View) slide.slideViews.get(1)).performClick();
		assertEquals(8, clicked[0].id);
		assertEquals("s2.png", clicked[0].picDir);

		// ticks: 4 per page, the first page of the first cycle 7; 3 cycles of 2 pages
		slide.currentItem = 0;
		slide.tickCount = 0;
		// Trace: the view switches to page 1 at tick 7 and back to page 0 at tick 11. The first
		// cycle takes 7+4 ticks and two more cycles take 8 each, which makes 27; after that the
		// pager rests on page 0 and the timer has stopped.
		for (int tick = 1; tick <= 27; tick++) {
			slide.handleMessage(Message.obtain(null, 2));
			if (tick == 6 || tick == 7 || tick == 10 || tick == 11)
				assertEquals(tick == 7 || tick == 10 ? 1 : 0, slide.currentItem);
		}
		assertEquals(0, pager.getCurrentItem());
		// Reads the private timer by reflection. Scheduling on a cancelled Timer throws
		// IllegalStateException, which proves the view cancelled it.
		Field timer = PublicSlideView.class.getDeclaredField("timer");
		timer.setAccessible(true);
		try {
			((Timer) timer.get(slide)).schedule(new SlideTimerTask(slide), 1);
			fail("timer still running");
		} catch (IllegalStateException stopped) {
		}
	}
}
