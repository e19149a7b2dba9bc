/*
 * Runs DailyCardActivity through dealing, revealing and handing off to the detail screen. The main
 * looper is advanced by hand so the dealing animation can finish. start() launches the activity
 * with the deck directory extra, and idle() moves the main looper's clock forward by the given
 * milliseconds.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.galnovel.zyytarot.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DailyCardActivityTest {

	private static DailyCardActivity start() {
		return Robolectric.buildActivity(DailyCardActivity.class,
				new Intent().putExtra("cardtypekey", "Original Rider")).setup().get();
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void dealsOpensStoresTodaysCardAndShowsItsDetail() throws Exception {
		DailyCardActivity a = start();
		assertEquals("Daily Card", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
		View open = a.findViewById(R.id.open_btn);
		open.performClick();
		// The first tap only starts dealing, so no activity may be started until the card has been
		// placed.
		assertNull("still dealing", shadowOf(a).getNextStartedActivity());

		// Looper time of 1200 ms lets the animation finish. The card is then expected to be
		// centred vertically at (CAMERA_HEIGHT - height) / 2.
		idle(1200);
		assertTrue(a.cardSprite.isPlaced());
		assertEquals((Utils.CAMERA_HEIGHT - a.cardSprite.getHeight()) / 2f, a.cardSprite.getY(), 0.01f);
		open.performClick();

		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DaliyCardDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Original Rider", next.getStringExtra("cardtypekey"));
		CardType card = (CardType) next.getSerializableExtra("type_key");
		assertTrue(card.getCardResIndex() < Utils.sCardCount);
		// Opening the asset proves that strTag names a real picture in the chosen deck, because
		// open throws when the file is missing.
		a.getAssets().open("cards/Original Rider/" + card.getStrTag() + ".jpg").close();
		// The drawn card is stored under four preference keys together with today's day string, so
		// the fortunes screen can reuse it on the same day.
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(a);
		assertEquals(Utils.getTodayStr(), p.getString("daily_day_key", ""));
		assertEquals(card.getCardResIndex(), p.getInt("daily_index_key", -1));
		assertEquals(card.getIsUp(), p.getInt("daily_isup_key", -1));
		assertEquals(card.getStrTag(), p.getString("daily_strtag_key", ""));
		assertTrue(a.isFinishing());
	}
}
