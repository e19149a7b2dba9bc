/*
 * Checks that the about screen's rate, share and email buttons start the expected intents, and
 * that the top-left button finishes the screen. Share and email go through a chooser, so the real
 * intent is read from the chooser's EXTRA_INTENT.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TarotAboutActivityTest {

	@Test
	public void actionsStartMarketShareAndMailAndCloseEnds() {
		TarotAboutActivity about = Robolectric.buildActivity(TarotAboutActivity.class).setup().get();
		about.findViewById(R.id.aboutRateID).performClick();
		Intent market = shadowOf(about).getNextStartedActivity();
		// The rate intent uses the market scheme with the app's own package name.
		assertEquals("market://details?id=" + about.getPackageName(), market.getDataString());

		about.findViewById(R.id.aboutShareID).performClick();
		Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("Tarot - card readings and spreads\nDownload it here:"));
		// The share text begins with the app's title line and ends with the download address.
		assertTrue(text, text.endsWith("http://app.example/download/"));

		about.findViewById(R.id.aboutEmailID).performClick();
		Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:support@example.com", mail.getDataString());
		// The mail intent carries the support address as a mailto URI and a fixed subject line.
		assertEquals("Tarot feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		about.findViewById(R.id.topLeftBtnID).performClick();
		assertTrue(about.isFinishing());
	}
}
