/*
 * Exercises TarotSavedSpreadsActivity, which reads the saved-readings file in PIC_DIR and lists
 * its records with the newest first. setUp builds two raw records in the file's format: a type 1
 * spread record whose second field is the index of three_card.txt in readAllDivineBeans, and a
 * type 2 daily-card record. start writes the file, launches the activity and waits for the list
 * adapter to appear. Loading, deleting and clearing finish only after real time passes, so waitFor
 * mixes short sleeps with looper idling. The tests check row order and the intents each row
 * starts, the empty state, deleting in edit mode, refresh, and clear.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.utils.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TarotSavedSpreadsActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	String spread, daily;

	@Before
	public void setUp() {
		PublicUtils.PIC_DIR = tmp.getRoot().getPath();
		ArrayList<DivineBean> all = Utils.readAllDivineBeans(RuntimeEnvironment.getApplication());
		int index = 0;
		while (!all.get(index).getMatrixFileName().equals("three_card.txt")) index++;
		// The fields are type 1, the spread index, a 14-digit timestamp, a card count of 3, and
		// then the question followed by the cards.
		spread = "1\u25bd" + index + "\u25bd20240102100000\u25bd3\u25bdQ#5,0,big/The Hierophant#30,1,small/Nine of Wands#0,1,big/The Fool";
		// For a daily record, the last three fields are the card's resource index, orientation and
		// tag, which the test sees again in the detail intent.
		daily = "2\u25bd0\u25bd20240103090000\u25bd1\u25bd7\u25bd1\u25bdbig/The Chariot";
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The loop allows up to 300 rounds of 10 ms, about three seconds of real time. The final
		// assertion then fails the test instead of letting it hang.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static String file() {
		return Utils.readStrFromFile(PublicUtils.PIC_DIR, "spreadsaved.pt");
	}

	TarotSavedSpreadsActivity start(String content) throws InterruptedException {
		// Passing false replaces the whole file, unlike the append used by the refresh test.
		Utils.writeStrToFile(PublicUtils.PIC_DIR, "spreadsaved.pt", content, false);
		TarotSavedSpreadsActivity a = Robolectric.buildActivity(TarotSavedSpreadsActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.savedListViewID);
		waitFor(() -> list.getAdapter() != null);
		return a;
	}

	static View row(TarotSavedSpreadsActivity a, int i) {
		ListView list = (ListView) a.findViewById(R.id.savedListViewID);
		// Each call builds a fresh row view, so the row reflects the adapter's current state,
		// including edit mode.
		return list.getAdapter().getView(i, null, list);
	}

	static String title(TarotSavedSpreadsActivity a, int i) {
		return ((TextView) row(a, i).findViewById(R.id.savedTitleID)).getText().toString();
	}

	static void choose(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// Idling after the click runs whatever the dialog's handler posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rowsNewestFirstOpenTheirReadings() throws Exception {
		TarotSavedSpreadsActivity a = start(spread + "\u25b3" + daily + "\u25b3");
		assertEquals(2, a.adapter.getCount());
		// The daily record, written last and carrying the later timestamp, heads the list.
		assertEquals("Daily Card", title(a, 0));
		assertEquals("Three Card Spread", title(a, 1));
		// The stored timestamp is shown as year, month and day with hours and minutes.
		assertEquals("2024-01-02 10:00", ((TextView) row(a, 1).findViewById(R.id.savedTimeID)).getText().toString());

		row(a, 1).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(TarotMatrixDetailActivity.class.getName(), i.getComponent().getClassName());
		// A spread row reopens the detail screen in mode 1 and passes on the spread's set, its
		// file, its timestamp and its card string.
		assertEquals(1, i.getIntExtra("matrixtypekey", 0));
		assertEquals("general", i.getStringExtra("matrixnamekey"));
		assertEquals("three_card.txt", i.getStringExtra("filenamekey"));
		assertEquals("20240102100000", i.getStringExtra("savedtimekey"));
		assertTrue(i.getStringExtra("typestrkey").startsWith("Q#5,0,big/The Hierophant#"));

		row(a, 0).performClick();
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(DaliyCardDetailActivity.class.getName(), i.getComponent().getClassName());
		// A daily row opens the daily detail screen, flagged as saved, with the stored card.
		assertEquals(1, i.getIntExtra("dailyissavedkey", 0));
		assertEquals("20240103090000", i.getStringExtra("savedtimekey"));
		CardType t = (CardType) i.getSerializableExtra("type_key");
		assertEquals(7, t.getCardResIndex());
		assertEquals("big/The Chariot", t.getStrTag());
	}

	@Test
	public void emptyFileShowsEmptyState() throws Exception {
		TarotSavedSpreadsActivity a = start("");
		assertEquals(0, a.adapter.getCount());
		// An empty file gives no rows and shows the empty-state text.
		assertEquals(View.VISIBLE, a.findViewById(R.id.savedEmptyTextID).getVisibility());
	}

	@Test
	public void editRemovesOneRecordClearEmptiesRefreshReloads() throws Exception {
		TarotSavedSpreadsActivity a = start(spread + "\u25b3" + daily + "\u25b3");
		// The remove icons stay hidden until edit mode is switched on.
		assertEquals(View.GONE, row(a, 0).findViewById(R.id.savedRemoveID).getVisibility());
		a.findViewById(R.id.savedEditBtnID).performClick();
		assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.savedRemoveID).getVisibility());

		row(a, 0).performClick();
		// In edit mode a row tap asks for confirmation instead of opening the reading. Choosing
		// negative starts nothing and keeps both rows.
		choose(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(2, a.adapter.getCount());
		row(a, 0).performClick();
		// Choosing positive removes the daily row, leaves edit mode and rewrites the file with
		// only the spread record.
		choose(DialogInterface.BUTTON_POSITIVE);
		assertFalse(a.editMode);
		waitFor(() -> (spread + "\u25b3").equals(file()));
		assertEquals(1, a.adapter.getCount());

		// Appending with true puts the daily record back on disk behind the spread. Refresh then
		// reloads the list, so it holds two rows again.
		Utils.writeStrToFile(PublicUtils.PIC_DIR, "spreadsaved.pt", daily + "\u25b3", true);
		a.findViewById(R.id.topRightBtnID).performClick();
		ListView list = (ListView) a.findViewById(R.id.savedListViewID);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, a.adapter.getCount());

		a.findViewById(R.id.savedClearBtnID).performClick();
		choose(DialogInterface.BUTTON_POSITIVE);
		// After confirmation, clear empties the adapter at once. The file reaches an empty string
		// only later.
		assertEquals(0, a.adapter.getCount());
		waitFor(() -> "".equals(file()));
		assertEquals(View.VISIBLE, a.findViewById(R.id.savedEmptyTextID).getVisibility());

		a.findViewById(R.id.topLeftBtnID).performClick();
		assertTrue(a.isFinishing());
	}
}
