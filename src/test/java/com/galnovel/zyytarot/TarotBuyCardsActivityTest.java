/*
 * Checks TarotBuyCardsActivity: its fragment's grid lists all 78 cards in deck order, tapping a
 * card opens the info dialog, and the top-left button finishes the activity. The grid is reached
 * as the first child of the tarotCardsFragment's root view.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TarotBuyCardsActivityTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheDecksCardsOpensACardsInfoAndCloses() {
		TarotBuyCardsActivity activity = Robolectric.buildActivity(TarotBuyCardsActivity.class).setup().get();
		GridView grid = (GridView) ((ViewGroup) activity.getSupportFragmentManager()
				.findFragmentById(R.id.tarotCardsFragment).getView()).getChildAt(0);
		ListAdapter adapter = grid.getAdapter();
		// The grid holds 78 cards: indices 0 to 21 are majors starting with The Fool, and index 77
		// is the last minor.
		assertEquals(78, adapter.getCount());
		assertEquals("The Fool", text(adapter.getView(0, null, grid), R.id.tarotCardName));
		assertEquals("King of Pentacles", text(adapter.getView(77, null, grid), R.id.tarotCardName));

		// Card 22 is the first minor card: its info is read from Utils.sCardContentRes[22].
		adapter.getView(22, null, grid).findViewById(R.id.tarotCardView).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.listview);
		// Dialog list position 0 is the image header and position 1 is the card-name row, so the
		// detail rows begin at position 2.
		View header = list.getAdapter().getView(1, null, list);
		assertEquals("Ace of Wands", text(header, R.id.content_text));
		String[] card = activity.getResources().getStringArray(R.array.card_22);
		String[] titles = activity.getResources().getStringArray(R.array.tartor_details_titles);
		View row = list.getAdapter().getView(2, null, list);
		// If the first detail title is empty, that entry is skipped and the first detail row pairs
		// titles[1] with card[1]. Otherwise it pairs titles[0] with card[0].
		int first = titles[0].length() > 0 ? 0 : 1;
		assertEquals(titles[first], text(row, R.id.tarot_card_info_title));
		assertEquals(card[first], text(row, R.id.content_text));

		activity.findViewById(R.id.topLeftBtnID).performClick();
		assertTrue(activity.isFinishing());
	}
}
