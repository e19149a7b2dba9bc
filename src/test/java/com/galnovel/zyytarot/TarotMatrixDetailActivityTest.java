/*
 * Opens TarotMatrixDetailActivity in its two modes. Mode 0 shows a spread's positions as cards
 * animated from the deck layer onto the table layer. Mode 1 rebuilds a saved reading from a
 * '#'-joined type string. tap sends one engine touch to a table card and flattens the resulting
 * info dialog into "title: content" lines, which are compared with text from the three-card spread
 * file. The tests also check that reset re-deals and ignores repeat clicks, that share sends an
 * image plus text, and that back finishes the screen.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.InfoBeanItem;
import com.galnovel.zyytarot.utils.Utils;

import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TarotMatrixDetailActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() {
		Utils.sISZH = false;
		PublicUtils.PIC_DIR = tmp.getRoot().getPath();
	}

	/**
	 * The mode goes in "matrixtypekey": 0 shows the spread itself and 1 shows a saved reading.
	 */
	static Intent intent(int mode) {
		return new Intent(RuntimeEnvironment.getApplication(), TarotMatrixDetailActivity.class)
				.putExtra("matrixnamekey", "general").putExtra("filenamekey", "three_card.txt")
				.putExtra("matrixtypekey", mode);
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps table card i (the layer holds card, title, card, title...) and returns the info dialog's rows */
	static String tap(TarotMatrixDetailActivity a, int i) {
		// Because the layer alternates card and title, card i is child 2 * i. For example, i = 1
		// reads child 2.
		CardSprite s = (CardSprite) a.tableLayer.getChildByIndex(2 * i);
		// A lone ACTION_UP 5 units inside the card's top-left corner is enough to open its info
		// dialog; no down event is sent.
		a.getEngine().onTouchEvent(new TouchEvent(TouchEvent.ACTION_UP, s.getX() + 5, s.getY() + 5));
		Adapter rows = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getAdapter();
		StringBuilder sb = new StringBuilder();
		for (int r = 0; r < rows.getCount(); r++) {
			InfoBeanItem item = (InfoBeanItem) rows.getItem(r);
			// Null items are left out, so only real rows appear in the returned text.
			if (item != null) sb.append(item.getTitle()).append(": ").append(item.getContent()).append("\n");
		}
		return sb.toString();
	}

	@Test
	public void spreadFromSpreadsPage() {
		TarotMatrixDetailActivity a = Robolectric.buildActivity(TarotMatrixDetailActivity.class, intent(0)).setup().get();
		assertEquals("Three Card", ((TextView) a.findViewById(R.id.header_title_tv)).getText().toString());
		idle(100);
		// After 100 ms only the first card and its title are on the table, and the title stays
		// hidden while the card is still travelling.
		assertEquals(2, a.tableLayer.getChildCount());
		assertFalse(a.tableLayer.getChildByIndex(1).isVisible());
		idle(3000);
		// After three seconds all three card and title pairs sit on the table and the deck layer
		// is empty.
		assertEquals(6, a.tableLayer.getChildCount());
		assertEquals(0, a.deckLayer.getChildCount());
		assertTrue(a.tableLayer.getChildByIndex(5).isVisible());
		String info = tap(a, 1);
		// tap(a, 1) is the second position, so the text reads position 2 of 3.
		assertEquals("Position: 2 (of 3 cards to reveal)\nTitle: Present\nMeaning: Where things stand now.\n", info);

		View reset = a.findViewById(R.id.header_reset_btn);
		assertEquals(View.VISIBLE, reset.getVisibility());
		// Reset moves all six children back to the deck layer at once.
		reset.performClick();
		assertEquals(0, a.tableLayer.getChildCount());
		assertEquals(6, a.deckLayer.getChildCount());
		idle(100);
		reset.performClick(); // ignored while a card moves
		// After three seconds all six are on the table again, which shows that the ignored second
		// reset neither cleared nor restarted the layout.
		idle(3000);
		assertEquals(6, a.tableLayer.getChildCount());

		a.findViewById(R.id.header_share_btn).performClick();
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		// The share text opens with the spread title and then the numbered first position.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Three Card Spread\n1. Past"));
		File pic = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(pic.length() > 0);

		a.findViewById(R.id.header_back_img).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void savedReadingReopened() {
		TarotMatrixDetailActivity a = Robolectric.buildActivity(TarotMatrixDetailActivity.class, intent(1)
				.putExtra("typestrkey", "Will it work?#5,0,big/The Hierophant#30,1,small/Nine of Wands#0,1,big/The Fool")
				.putExtra("savedtimekey", "20240102100000")).setup().get();
		idle(2000);
		assertEquals(6, a.tableLayer.getChildCount());
		// Child 2 is the second card, and it matches the second entry of the string.
		CardType t = ((CardSprite) a.tableLayer.getChildByIndex(2)).getCardType();
		assertEquals(30, t.getCardResIndex());
		assertEquals("small/Nine of Wands", t.getStrTag());
		String info = tap(a, 0);
		// In mode 1 each card's rows start with the question, then the card, the position meaning,
		// the orientation and the meaning for that orientation.
		assertTrue(info, info.startsWith("Question: Will it work?\nCard: The Hierophant\n"
				+ "Position meaning: What has led to the situation.\nOrientation: Reversed\n"
				+ "Reversed meaning: Dogma, rebellion, unconventional paths.\n"));
		info = tap(a, 2);
		assertTrue(info, info.contains("Card: The Fool\nPosition meaning: Where things are heading.\nOrientation: Upright\nUpright meaning: "));
	}

	/** Chinese minor cards: the last entry is the reversed text, the one before it the upright one */
	@Test
	@Config(qualifiers = "zh")
	public void chineseMinorCardLabelsFollowIsUp() {
		Utils.sISZH = true;
		TarotMatrixDetailActivity a = Robolectric.buildActivity(TarotMatrixDetailActivity.class, intent(1)
				.putExtra("typestrkey", "Q#30,0,small/Nine of Wands#30,1,small/Nine of Wands#0,1,big/The Fool")).setup().get();
		idle(2000);
		String info = tap(a, 0);
		// Card 0 is reversed, so its last row is the reversed meaning. Card 1 is upright, so its
		// last row is the upright meaning.
		assertTrue(info, info.contains("Orientation: Reversed\n") && info.endsWith("Reversed meaning: 精疲力竭、过度防备、多疑。\n"));
		info = tap(a, 1);
		assertTrue(info, info.contains("Orientation: Upright\n") && info.endsWith("Upright meaning: 韧性、坚持、最后的防线。\n"));
	}
}
