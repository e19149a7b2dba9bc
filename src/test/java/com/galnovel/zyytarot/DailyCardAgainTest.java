package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.galnovel.zyytarot.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fortunes row 0 (the reading-type grid's cell 0 is tested with the grid's issue). */
@RunWith(RobolectricTestRunner.class)
public class DailyCardAgainTest {

	/** Stores the prefs, taps the fortunes list's row 0 and returns what it starts. */
	private static Intent tapDailyRow(String day, String strTag) {
		TarotFortunesActivity a = Robolectric.buildActivity(TarotFortunesActivity.class).setup().get();
		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(a).edit();
		e.putString("daily_day_key", day).putInt("daily_index_key", 30).putInt("daily_isup_key", 0)
				.putString("daily_strtag_key", strTag).commit();
		ListView list = (ListView) a.findViewById(R.id.fortuneListViewID);
		list.getAdapter().getView(0, null, list).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void todaysStoredCardOpensItsDetail() {
		Intent next = tapDailyRow(Utils.getTodayStr(), "small/Nine of Wands");
		assertEquals(DaliyCardDetailActivity.class.getName(), next.getComponent().getClassName());
		CardType card = (CardType) next.getSerializableExtra("type_key");
		assertEquals(30, card.getCardResIndex());
		assertEquals(0, card.getIsUp());
		assertEquals("small/Nine of Wands", card.getStrTag());
		assertEquals(Utils.sTarotKind, next.getStringExtra("cardtypekey"));
	}

	@Test
	public void aMissingPartOrAnotherDayDrawsAgain() {
		Intent next = tapDailyRow(Utils.getTodayStr(), "");
		assertEquals(DailyCardActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Utils.sTarotKind, next.getStringExtra("cardtypekey"));
		next = tapDailyRow("20000101", "small/Nine of Wands");
		assertEquals(DailyCardActivity.class.getName(), next.getComponent().getClassName());
	}
}
