/*
 * Checks TarotFortunesActivity, whose rows come from two string arrays and three icons. Its first
 * row decides between reopening today's stored daily card and dealing a new one. tapDailyRow
 * writes the daily preference keys after the activity is built, so the row must read them when
 * tapped, not when the activity is created.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.zyytarot.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fortunes screen and its row 0 (the reading-type grid's cell 0 is tested with the main screen). */
@RunWith(RobolectricTestRunner.class)
public class DailyCardAgainTest {

	/** Stores the prefs, taps the fortunes list's row 0 and returns what it starts. */
	private static Intent tapDailyRow(String day, String strTag) {
		TarotFortunesActivity a = Robolectric.buildActivity(TarotFortunesActivity.class).setup().get();
		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(a).edit();
		// commit() writes synchronously, so the values are in place before the click: index 30,
		// isUp 0 (reversed) and the given tag.
		e.putString("daily_day_key", day).putInt("daily_index_key", 30).putInt("daily_isup_key", 0)
				.putString("daily_strtag_key", strTag).commit();
		ListView list = (ListView) a.findViewById(R.id.fortuneListViewID);
		list.getAdapter().getView(0, null, list).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void rowsShowTheFortunesAndBackCloses() {
		TarotFortunesActivity a = Robolectric.buildActivity(TarotFortunesActivity.class).setup().get();
		String[] titles = a.getResources().getStringArray(R.array.daily_titles);
		String[] contents = a.getResources().getStringArray(R.array.daily_contents);
		// Each row i is expected to pair daily_titles[i] with daily_contents[i] and the i-th icon,
		// with one row per title.
		int[] icons = { R.drawable.ycard1, R.drawable.ycard2, R.drawable.ycard3 };
		ListView list = (ListView) a.findViewById(R.id.fortuneListViewID);
		assertEquals(titles.length, list.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.itemTitleId)).getText().toString());
			assertEquals(contents[i], ((TextView) row.findViewById(R.id.itemAbstId)).getText().toString());
			// The shadow of the background drawable reports which resource it was created from,
			// which identifies the row icon.
			assertEquals(icons[i], shadowOf(row.findViewById(R.id.itemIconId).getBackground()).getCreatedFromResId());
		}
		a.findViewById(R.id.topLeftBtnID).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void todaysStoredCardOpensItsDetail() {
		// With today's day string and a non-empty tag, the stored values go straight into the
		// CardType extra: index 30, isUp 0 and the tag exactly as written.
		Intent next = tapDailyRow(Utils.getTodayStr(), "small/Nine of Wands");
		assertEquals(DaliyCardDetailActivity.class.getName(), next.getComponent().getClassName());
		CardType card = (CardType) next.getSerializableExtra("type_key");
		assertEquals(30, card.getCardResIndex());
		assertEquals(0, card.getIsUp());
		assertEquals("small/Nine of Wands", card.getStrTag());
		// The deck extra comes from Utils.sTarotKind, not from the preferences.
		assertEquals(Utils.sTarotKind, next.getStringExtra("cardtypekey"));
	}

	@Test
	public void aMissingPartOrAnotherDayDrawsAgain() {
		// An empty strTag counts as no stored card even on today's day, and a different day string
		// counts the same way. Both cases start DailyCardActivity to deal again.
		Intent next = tapDailyRow(Utils.getTodayStr(), "");
		assertEquals(DailyCardActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Utils.sTarotKind, next.getStringExtra("cardtypekey"));
		next = tapDailyRow("20000101", "small/Nine of Wands");
		assertEquals(DailyCardActivity.class.getName(), next.getComponent().getClassName());
	}
}
