/*
 * Drives TarotGameActivity through whole readings by sending AndEngine touch events straight into
 * its engine and advancing the paused main looper's clock, so timed animations and scheduled
 * reveal steps run on demand. setUp opens the three-card spread from the general set and points
 * PublicUtils.PIC_DIR at a per-test temporary folder, so saves and share captures land in isolated
 * storage. Helpers turn entity bounds into centre touches. dealDeck plays the opening question
 * game, which deals the deck into cardSprites, and drawn maps a spread position onto the card
 * taken from the end of that list. The tests then check the reveal dialogs, skipping, sharing,
 * Chinese card names and the saved-record format.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.beans.InfoBeanItem;
import com.galnovel.zyytarot.utils.Utils;

import org.andengine.entity.IEntity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TarotGameActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private TarotGameActivity game;

	@Before
	public void setUp() {
		// Utils.sISZH is static and outlives a test, so every test starts in English; the Chinese
		// test switches it on only after this runs.
		Utils.sISZH = false;
		// PIC_DIR is static too, and the save and share tests read and write through it.
		PublicUtils.PIC_DIR = tmp.getRoot().getPath();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarotGameActivity.class)
				.putExtra("cardtypekey", "Original Rider").putExtra("matrixnamekey", "general")
				.putExtra("filenamekey", "three_card.txt");
		// setup() takes the activity through create, start and resume. The extra second of idling
		// lets the scene's first scheduled work finish before any touch arrives.
		game = Robolectric.buildActivity(TarotGameActivity.class, intent).setup().get();
		idle(1000);
	}

	private void idle(long ms) {
		// idleFor moves the looper's fake clock forward and runs every task due within that span.
		// Animations therefore finish deterministically without real sleeps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void touch(int action, float x, float y) {
		// These events go to the engine, not to a View, so the coordinates are in scene units, the
		// same units that entity getX and getY report.
		game.getEngine().onTouchEvent(new TouchEvent(action, x, y));
	}

	/** Drags the card by its centre to the centre of the target. */
	private void drag(IEntity card, float x, float y) {
		// Pressing at the card's centre makes the hit test land on it whatever its size. Both the
		// move and the release are at the target point, so the drop happens there.
		touch(TouchEvent.ACTION_DOWN, card.getX() + card.getWidth() / 2, card.getY() + card.getHeight() / 2);
		touch(TouchEvent.ACTION_MOVE, x, y);
		touch(TouchEvent.ACTION_UP, x, y);
	}

	private void drag(IEntity card, IEntity target) {
		drag(card, target.getX() + target.getWidth() / 2, target.getY() + target.getHeight() / 2);
	}

	private void click(IEntity button) {
		// No move event is sent between down and up, so the engine sees a tap rather than a drag.
		float x = button.getX() + button.getWidth() / 2, y = button.getY() + button.getHeight() / 2;
		touch(TouchEvent.ACTION_DOWN, x, y);
		touch(TouchEvent.ACTION_UP, x, y);
	}

	/** The question game, then the deck dealt in. */
	private void dealDeck() {
		// The answer test shows that card 2 dropped on 0 and then on 1 selects both question
		// cards, and that each selected card then goes to slot 3. The three seconds of idling let
		// the deal that follows finish.
		List<CardSprite> c = game.cardSprites;
		drag(c.get(2), c.get(0));
		drag(c.get(2), c.get(1));
		drag(c.get(0), c.get(3));
		drag(c.get(1), c.get(3));
		idle(3000);
	}

	/** The spread's card at position i, drawn from the end of the deck. */
	private CardType drawn(int i) {
		// Positions count back from the last sprite. For example, with a totalCardCount of 22,
		// position 0 reads index 21 and position 2 reads index 19.
		return game.cardSprites.get(game.totalCardCount - 1 - i).getCardType();
	}

	private int visibility(int id) {
		return game.findViewById(id).getVisibility();
	}

	@Test
	public void wholeReadingRevealsEachCardWithItsMeaningThenTheResult() {
		assertEquals("Three Card", ((TextView) game.findViewById(R.id.header_title_tv)).getText().toString());
		dealDeck();
		assertTrue(game.tipText.isVisible());
		// The tip appears once the deck is dealt. Its opening words are checked against the
		// English resources.
		assertTrue(game.tipText.getText().toString().startsWith("The 22 "));
		click(game.shuffleButton);
		// Shuffling turns actionEnabled off, and the next assertion shows that it comes back
		// within one second of looper time.
		assertFalse(game.actionEnabled);
		idle(1000);
		assertTrue(game.actionEnabled);
		click(game.drawButton);

		List<List<String>> dialogs = new ArrayList<>();
		Dialog last = null;
		// The loop polls up to 100 times at 100 ms, which is ten seconds of looper time, until the
		// result bar appears. getLatestDialog keeps returning the same dialog between reveals, so
		// an identity check against last records each dialog once.
		for (int n = 0; n < 100 && visibility(R.id.game_result_bar) != View.VISIBLE; n++) {
			idle(100);
			Dialog d = ShadowDialog.getLatestDialog();
			if (d != null && d != last) {
				last = d;
				List<String> texts = new ArrayList<>();
				ListAdapter a = ((ListView) d.findViewById(R.id.listview)).getAdapter();
				for (int j = 0; j < a.getCount(); j++) {
					// The adapter mixes InfoBeanItem rows with other items, and only InfoBeanItem
					// rows are collected. Row 0 is the card name, row 1 the position text and row
					// 2 the orientation.
					if (a.getItem(j) instanceof InfoBeanItem) {
						texts.add(((InfoBeanItem) a.getItem(j)).getContent());
					}
				}
				dialogs.add(texts);
			}
		}
		// There is exactly one dialog per card, in position order, so dialogs.get(i) matches
		// drawn(i).
		assertEquals(3, dialogs.size());
		for (int i = 0; i < 3; i++) {
			CardType type = drawn(i);
			assertEquals(game.getResources().getStringArray(Utils.sCardContentRes[type.getCardResIndex()])[0],
					dialogs.get(i).get(0));
			assertEquals(game.divineBean.getCards().get(i).getContent(), dialogs.get(i).get(1));
			// An isUp of 0 means reversed. Any other value means upright.
			assertEquals(game.getString(type.getIsUp() == 0 ? R.string.position_is_down : R.string.position_is_up),
					dialogs.get(i).get(2));
		}
		assertEquals(View.VISIBLE, visibility(R.id.game_result_bar));
		// Once the reveal ends, the skip button is gone and the tip entity is hidden.
		assertEquals(View.GONE, visibility(R.id.skip));
		assertFalse(game.tipEntity.isVisible());
	}

	@Test
	public void answerCardChoosesTheQuestionCardsWhichThenGoToTheSlot() {
		List<CardSprite> c = game.cardSprites;
		IEntity slot = c.get(3);
		float y1 = c.get(1).getY();
		// Dropping a question card on the slot before the answer card has chosen it does nothing,
		// so its y stays unchanged.
		drag(c.get(1), slot);
		assertEquals(y1, c.get(1).getY(), 0.01);
		drag(c.get(2), c.get(0));
		assertTrue(game.firstCardSelected);
		// A successful choice also moves the answer card onto the slot's y.
		assertEquals(slot.getY(), c.get(2).getY(), 0.01);
		idle(300);
		assertEquals(1f, c.get(0).getAlpha(), 0);
		// A drop on empty space at (10, 10) selects nothing.
		drag(c.get(2), 10, 10);
		assertFalse(game.secondCardSelected);
		drag(c.get(2), c.get(1));
		assertTrue(game.secondCardSelected);
		assertEquals(game.getString(R.string.game_tip_question), game.tipText.getText().toString());

		drag(c.get(1), 10, 10);
		assertFalse(game.secondCardPlaced);
		// A question card dropped away from the slot returns to its resting spot, 30 units below
		// the slot's bottom edge.
		assertEquals(slot.getY() + slot.getHeight() + 30, c.get(1).getY(), 0.01);
		drag(c.get(0), slot);
		drag(c.get(1), slot);
		assertTrue(game.firstCardPlaced && game.secondCardPlaced);
		assertEquals(slot.getY(), c.get(1).getY(), 0.01);
		// After both question cards are placed, the deck is dealt, so cardSprites holds
		// totalCardCount sprites.
		assertEquals(game.totalCardCount, game.cardSprites.size());
		CardSprite last = game.cardSprites.get(game.totalCardCount - 1);
		// The last dealt card's right edge sits 10 units inside the camera's right edge.
		assertEquals(Utils.CAMERA_WIDTH - 10, last.getX() + last.getWidth(), 0.01);
	}

	/** Deals, draws and skips the reveal. */
	private void skipToResult() {
		dealDeck();
		click(game.drawButton);
		// About 1.3 seconds after the draw, the skip button has appeared. Clicking it jumps
		// straight to the result.
		idle(1300);
		assertEquals(View.VISIBLE, visibility(R.id.skip));
		game.findViewById(R.id.skip).performClick();
	}

	@Test
	public void skipJumpsToTheResultAndBackEndsTheScreen() {
		skipToResult();
		assertEquals(View.VISIBLE, visibility(R.id.game_result_bar));
		// every face shows at full size, a reversed one turned, not mirrored
		for (int i = 0; i < 3; i++) {
			// Each face on the front layer has a y scale of exactly 1 after the skip.
			assertEquals(1, game.frontLayer.getChildByIndex(i).getScaleY(), 0);
		}
		idle(5000);
		// Five more seconds of looper time still show no dialog, so skipping suppresses every card
		// info dialog.
		assertNull(ShadowDialog.getLatestDialog());
		game.findViewById(R.id.header_back_img).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	@Config(qualifiers = "zh")
	public void chineseMinorCardMeaningIsHeadedByItsName() {
		Utils.sISZH = true;
		CardSprite card = game.cardSprites.get(0);
		// Resource index 26, reversed, with the tag "small/Five of Wands".
		card.setCardType(new CardType(26, 0, "small/Five of Wands"));
		// The runnable is run synchronously on the test thread, so its dialog exists as soon as
		// run returns.
		new CardInfoRunnable(game, card).run();
		ListAdapter a = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getAdapter();
		int j = 0;
		// Leading rows that are not InfoBeanItem are skipped to reach the first content row.
		while (!(a.getItem(j) instanceof InfoBeanItem)) {
			j++;
		}
		// The Chinese name comes first, then a space, then the English stem of the tag.
		assertEquals("权杖五 Five of Wands", ((InfoBeanItem) a.getItem(j)).getContent());
	}

	@Test
	public void shareSendsTheCaptureAndTextOrTextAloneWhenTheCaptureFails() {
		skipToResult();
		game.findViewById(R.id.game_share).performClick();
		// Share starts a chooser, and the actual send intent travels inside it as EXTRA_INTENT.
		Intent send = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The stem is the tag after its first slash. For example, "big/The Fool" gives "The Fool".
		String stem = drawn(0).getStrTag().substring(drawn(0).getStrTag().indexOf('/') + 1);
		assertTrue(text, text.startsWith("Three Card Spread\nPast: " + stem + " ("));
		// A stream extra with a non-empty file shows that the screen capture was written.
		assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

		// A PIC_DIR that does not exist makes the capture fail. Share then falls back to
		// text/plain with identical text and no stream.
		PublicUtils.PIC_DIR = new File(tmp.getRoot(), "missing").getPath();
		game.findViewById(R.id.game_share).performClick();
		send = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveAppendsATypeOneRecordOfTheSpreadAndItsCards() {
		String daily = "2\u25bd0\u25bd20240101000000\u25bd1\u25bd0\u25bd1\u25bdbig/The Fool";
		// The file is pre-filled with one daily record that ends in the record separator. Passing
		// false overwrites any earlier content.
		Utils.writeStrToFile(PublicUtils.PIC_DIR, "spreadsaved.pt", daily + "\u25b3", false);
		skipToResult();
		game.findViewById(R.id.game_save).performClick();
		assertEquals(game.getString(R.string.game_saved), ShadowToast.getTextOfLatestToast());
		// The save button disables itself after saving.
		assertFalse(game.findViewById(R.id.game_save).isEnabled());

		// The existing record stays first and the new one is appended.
		String[] records = Utils.readStrFromFile(PublicUtils.PIC_DIR, "spreadsaved.pt").split("\u25b3");
		assertEquals(2, records.length);
		assertEquals(daily, records[0]);
		// The fields are the record type, the index into readAllDivineBeans, a 14-digit timestamp,
		// the card count, and a '#'-joined list.
		String[] f = records[1].split("\u25bd");
		assertEquals("1", f[0]);
		DivineBean bean = Utils.readAllDivineBeans(game).get(Integer.parseInt(f[1]));
		assertEquals(1, bean.getMatrixIndex());
		assertEquals("three_card.txt", bean.getMatrixFileName());
		assertTrue(f[2].matches("\\d{14}"));
		assertEquals("3", f[3]);
		// The list holds the spread title, then "resIndex,isUp,strTag" for each card in position
		// order, for example "5,0,big/The Hierophant".
		String[] cards = f[4].split("#");
		assertEquals(4, cards.length);
		assertEquals("Three Card Spread", cards[0]);
		for (int i = 0; i < 3; i++) {
			CardType t = drawn(i);
			assertEquals(t.getCardResIndex() + "," + t.getIsUp() + "," + t.getStrTag(), cards[i + 1]);
		}
	}
}
