/*
 * Checks the deck page TarotBuyPageActivity and the single card shown by TestActivity. The deck
 * page shows fixed explanatory texts and a deck count, then opens a dialog grid of the two bundled
 * decks. Each cell of that grid starts an activity carrying the chosen KindBean. The dialog closes
 * from its title, and the page finishes from the top-left button.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovel.zyytarot.beans.KindBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeckPagesTest {

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void buyPageExplainsAndListsBothDecks() {
		TarotBuyPageActivity activity = Robolectric.buildActivity(TarotBuyPageActivity.class).setup().get();
		View page = activity.getWindow().getDecorView();
		assertEquals("Tarot Decks", text(page, R.id.titleTextWWWW));
		assertTrue(text(page, R.id.markt1).startsWith("1. "));
		assertTrue(text(page, R.id.markt2).startsWith("2. "));
		// Both counts in this sentence are the number of bundled decks, 2, which matches the grid
		// size checked below.
		assertEquals("3. 2 decks come with the app; all 2 can be used for readings.", text(page, R.id.markt3));
		assertEquals("Decks: 2", text(page, R.id.cardNumTextID));

		activity.findViewById(R.id.currentPriceTextID).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.dialogListViewID);
		assertEquals(2, grid.getAdapter().getCount());
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < 2; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			names.append(text(cell, R.id.cardLabelID)).append(";");
			TarotView preview = (TarotView) cell.findViewById(R.id.kindCardImageID);
			assertEquals(View.VISIBLE, preview.cardImage.getVisibility());
		}
		// The cells come in this fixed order. Tapping cell 1 passes its KindBean, whose
		// kindDirName is the folder used in the card asset paths.
		assertEquals("Classic Tarot;Original Rider;", names.toString());
		grid.getAdapter().getView(1, null, grid).performClick();
		KindBean kind = (KindBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("kindbeankey");
		assertEquals("Original Rider", kind.kindDirName);

		// Tapping the dialog's title dismisses the dialog.
		dialog.findViewById(R.id.dialogTitleID).performClick();
		assertFalse(dialog.isShowing());
		activity.findViewById(R.id.topLeftBtnID).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void testActivityShowsTheChariot() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		TarotView card = (TarotView) activity.findViewById(R.id.bigCard);
		// The TarotView's tag holds the asset path it loaded, and a non-null background shows the
		// picture was set.
		assertEquals("cards/Classic Tarot/big/The Chariot.jpg", card.getTag());
		assertEquals(View.VISIBLE, card.cardImage.getVisibility());
		assertNotNull(card.cardImage.getBackground());
	}
}
