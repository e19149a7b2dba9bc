/*
 * Starts TartorListActivity for tarot type 1 and checks that the page title comes from that type
 * and that its spreads are listed, with Celtic Cross second. Tapping the first row must start
 * TarotGameActivity and pass on the card type, the spread's set name and its file. Finally, the
 * top-left button must finish the activity.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TartorListActivityTest {

	@Test
	public void listsTheTypesSpreadsByIndexAndStartsTheReading() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TartorListActivity.class)
				.putExtra("cardtypekey", "Original Rider").putExtra("tartortypekey", 1);
		TartorListActivity list = Robolectric.buildActivity(TartorListActivity.class, intent).setup().get();
		assertEquals("General", ((TextView) list.findViewById(R.id.titleTextWWWW)).getText().toString());
		ListView listView = (ListView) list.findViewById(R.id.tartorListViewID);
		assertEquals(2, listView.getAdapter().getCount());
		TextView second = (TextView) listView.getAdapter().getView(1, null, listView).findViewById(R.id.itemTitleId);
		assertEquals("Celtic Cross Spread", second.getText().toString());

		// The click listener sits on the row view the adapter returns, so performClick on a
		// freshly built row starts the reading.
		listView.getAdapter().getView(0, null, listView).performClick();
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(TarotGameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Original Rider", started.getStringExtra("cardtypekey"));
		assertEquals("general", started.getStringExtra("matrixnamekey"));
		assertEquals("three_card.txt", started.getStringExtra("filenamekey"));

		list.findViewById(R.id.topLeftBtnID).performClick();
		assertTrue(list.isFinishing());
	}
}
