/*
 * Drives the app's shared screens under Robolectric: the about screen, the disclaimer, the web
 * page screen, the picture viewer and the brightness handling tied to PublicUtils.sReadMode. Each
 * test builds its activity from an Intent carrying the extras the screen reads. It then clicks
 * views and checks the started Intent, the view state or the latest toast. Some state is static
 * (sReadMode, ShadowToast, the system brightness setting), so the tests that depend on it set it
 * first.
 */
package com.galnovel.publicutils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PublicScreensTest {

	/**
	 * Builds an explicit Intent to c in the test application, and callers add the extras that each
	 * screen reads.
	 */
	private Intent intent(Class<?> c) {
		return new Intent(RuntimeEnvironment.getApplication(), c);
	}

	@Test
	public void aboutShowsVersionAndLinks() {
		AboutActivity a = Robolectric.buildActivity(AboutActivity.class,
				intent(AboutActivity.class).putExtra("title", "Help").putExtra("pageurl", "file:///help.html")).setup().get();
		assertEquals("1.0", ((TextView) a.findViewById(R.id.banbenhao)).getText().toString());
		a.findViewById(R.id.knowmore_layout).performClick();
		// getNextStartedActivity takes the oldest recorded Intent off the queue, so each click is
		// checked right after it happens, in order.
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("Help", web.getStringExtra("title"));
		assertEquals("file:///help.html", web.getStringExtra("pageurl"));
		a.findViewById(R.id.guanyu_icon).performClick();
		assertEquals(MianZeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.back_imagebutton).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void disclaimerNamesTheApp() {
		MianZeActivity a = Robolectric.buildActivity(MianZeActivity.class).setup().get();
		String text = ((TextView) a.findViewById(R.id.mianze_content_textview)).getText().toString();
		assertTrue(text.startsWith("Tarot is"));
		assertFalse(text.contains("XXX"));
		a.findViewById(R.id.back_imagebutton).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void webPageLoadsWithProgress() {
		WebPageActivity a = Robolectric.buildActivity(WebPageActivity.class,
				intent(WebPageActivity.class).putExtra("title", "Help").putExtra("pageurl", "file:///help.html")).setup().get();
		assertEquals("Help", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
		WebView web = (WebView) a.findViewById(R.id.webview);
		ShadowWebView sw = shadowOf(web);
		assertEquals("file:///help.html", sw.getLastLoadedUrl());
		View progress = a.findViewById(R.id.progress);
		// The shadow only stores the clients, so the test calls their callbacks by hand to imitate
		// a load: start, 40% progress, 100% progress, then finish.
		sw.getWebViewClient().onPageStarted(web, "file:///help.html", null);
		sw.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, progress.getVisibility());
		sw.getWebChromeClient().onProgressChanged(web, 100);
		sw.getWebViewClient().onPageFinished(web, "file:///help.html");
		assertEquals(View.GONE, progress.getVisibility());
	}

	@Test
	public void picViewerShowsDragsAndSaves() throws Exception {
		File png = File.createTempFile("pic", ".png");
		// Writes a real 40x30 PNG to a temp file so the viewer has a real path to decode.
		android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
		PicViewerActivity a = Robolectric.buildActivity(PicViewerActivity.class,
				intent(PicViewerActivity.class).putExtra("picpath", png.getPath())).setup().get();
		ImageView iv = (ImageView) a.findViewById(R.id.public_imageView);
		// The shadow bitmap records the path it was decoded from, which proves the picture came
		// from the picpath extra.
		assertEquals(png.getPath(), shadowOf(((BitmapDrawable) iv.getDrawable()).getBitmap()).getCreatedFromPath());

		float[] v = new float[9];
		iv.getImageMatrix().getValues(v);
		// Records the starting horizontal translation, so the drag is checked against wherever the
		// viewer first placed the image.
		float x0 = v[Matrix.MTRANS_X];
		long t = SystemClock.uptimeMillis();
		// Down at (10,10) and a move to (60,30) make a 50 px drag to the right, so MTRANS_X must
		// grow by exactly 50; the 20 px vertical part is not checked.
		iv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		iv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 30, 0));
		iv.getImageMatrix().getValues(v);
		assertEquals(x0 + 50f, v[Matrix.MTRANS_X], 0.01f);

		a.findViewById(R.id.public_baocun).performClick();
		// The toast may appear later, so the test polls for it and idles the looper between
		// checks.
		LocalServer.await(() -> ShadowToast.getLatestToast() != null);
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("Picture saved to "));
		// The text after the prefix is the saved file's path, and that file must exist.
		assertTrue(new File(toast.substring("Picture saved to ".length())).exists());

		// Clears the earlier toast so the wait below sees only the new one; setting the bitmap
		// field to null then forces the failure message.
		ShadowToast.reset();
		a.bitmap = null;
		a.findViewById(R.id.public_baocun).performClick();
		LocalServer.await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Saving the picture failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void picViewerMissingFileShowsPlaceholder() {
		// A null path, an empty path and a path to a missing file must all fall back to the
		// public_noimage resource.
		for (String path : new String[] { null, "", "/no/such.png" }) {
			PicViewerActivity a = Robolectric.buildActivity(PicViewerActivity.class,
					intent(PicViewerActivity.class).putExtra("picpath", path)).setup().get();
			ImageView iv = (ImageView) a.findViewById(R.id.public_imageView);
			assertEquals(R.drawable.public_noimage,
					shadowOf(((BitmapDrawable) iv.getDrawable()).getBitmap()).getCreatedFromResId());
		}
	}

	@Test
	public void nightModeDimsAndDayRestores() {
		// Stores 128 as the system brightness so the restored value can be told apart from the
		// dimmed one.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 128);
		// With sReadMode 0 the window is dimmed to 30/255 when the screen is created; after
		// switching to 1, the restart must bring back 128/255 from the system setting.
		PublicUtils.sReadMode = 0;
		ActivityController<MianZeActivity> c = Robolectric.buildActivity(MianZeActivity.class).setup();
		assertEquals(30f / 255f, c.get().getWindow().getAttributes().screenBrightness, 0.001f);
		PublicUtils.sReadMode = 1;
		// Takes the activity back through its lifecycle so it reads sReadMode again and reapplies
		// the brightness.
		c.pause().stop().restart().resume();
		assertEquals(128f / 255f, c.get().getWindow().getAttributes().screenBrightness, 0.001f);
	}
}
