/*
 * Covers TartorMainActivity's three pages: spreads, divining and settings. These are fragments
 * switched by bottom tabs and by settings rows. The divining page holds a two-page ViewPager of
 * card-type grids, one for the 22-card deck and one for the 78-card deck, and a popup menu offers
 * further actions. assertPage checks the title and that exactly one fragment is not hidden. click
 * idles the main looper after each tap so fragment transactions and posted work finish first, and
 * next takes the next started intent and checks its target class.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovel.publicutils.HttpUtils;
import com.galnovel.zyytarot.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TartorMainActivityTest {
	private static final int[] PAGES = { R.id.matrixsFragment, R.id.tarotReadingFragment, R.id.settingsFragment };
	private TartorMainActivity main;

	@Before
	public void start() {
		// sDomainName is static and is set before the activity is built, so any request made
		// during startup goes to the loopback interface.
		HttpUtils.sDomainName = "127.0.0.1:1";
		main = Robolectric.buildActivity(TartorMainActivity.class).setup().get();
	}

	private String title() {
		return text(main.getWindow().getDecorView(), R.id.maintitle);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The title, and page index shown alone */
	private void assertPage(String title, int index) {
		assertEquals(title, title());
		for (int i = 0; i < PAGES.length; i++) {
			// The page at index must be the only fragment that is not hidden.
			assertEquals(i == index, !main.getSupportFragmentManager().findFragmentById(PAGES[i]).isHidden());
		}
	}

	private View row(AdapterView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private Intent next(Class<?> expected) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private ListView spreads() {
		click(main.findViewById(R.id.menu_matrix));
		// The spreads list is the first child of the spreads fragment's root view.
		return (ListView) ((ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.matrixsFragment).getView())
				.getChildAt(0);
	}

	@Test
	public void opensOnDiviningAndTabsSwitchPages() throws Exception {
		// The activity opens on the divining page in 22-card mode.
		assertPage("Major Arcana Reading (22)", 1);
		ListView list = spreads();
		assertPage("Spreads", 0);
		int files = 0;
		// There is one row per spread file across every folder in sMatrixDirName under the English
		// assets.
		for (String dir : Utils.sMatrixDirName) {
			files += main.getAssets().list("matrix-en/" + dir).length;
		}
		assertEquals(files, list.getAdapter().getCount());
		Object adapter = list.getAdapter();
		click(main.findViewById(R.id.menu_matrix));
		// Tapping the active tab again keeps the same adapter, so the list is not rebuilt.
		assertSame(adapter, list.getAdapter());
		click(main.findViewById(R.id.menu_setting));
		assertPage("Settings", 2);
		// The selected tab's text turns white.
		assertEquals(main.getResources().getColor(R.color.white),
				((TextView) main.findViewById(R.id.menu_setting)).getCurrentTextColor());
	}

	@Test
	public void diviningCellsOpenReadingsAndPagesSwitchTabsAndTitle() {
		ViewPager pager = (ViewPager) main.findViewById(R.id.vpContainer);
		AdapterView[] grids = new AdapterView[2];
		for (int i = 0; i < 2; i++) {
			AdapterView grid = (AdapterView) pager.getChildAt(i);
			// The grids are told apart by whether their first cell ends in "(78)", not by child
			// order in the pager.
			grids[text(row(grid, 0), R.id.itemtext).endsWith("(78)") ? 1 : 0] = grid;
		}
		String[] types = main.getResources().getStringArray(R.array.tarot_types);
		for (int p = 0; p < types.length; p++) {
			assertEquals(types[p], text(row(grids[0], p), R.id.itemtext));
			assertEquals(types[p] + "(78)", text(row(grids[1], p), R.id.itemtext));
		}
		click(row(grids[0], 0).findViewById(R.id.tartoritem));
		// With no daily card stored, the first cell starts the daily-draw screen.
		assertEquals("Original Rider", next(DailyCardActivity.class).getStringExtra("cardtypekey"));
		// commit writes today's card synchronously, so the next tap already sees it and opens the
		// detail screen with the stored card.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putString("daily_day_key", Utils.getTodayStr())
				.putInt("daily_index_key", 5).putInt("daily_isup_key", 0).putString("daily_strtag_key", "big/The Hierophant")
				.commit();
		click(row(grids[0], 0).findViewById(R.id.tartoritem));
		CardType card = (CardType) next(DaliyCardDetailActivity.class).getSerializableExtra("type_key");
		assertEquals(5, card.getCardResIndex());
		assertEquals("big/The Hierophant", card.getStrTag());
		click(row(grids[1], 3).findViewById(R.id.tartoritem));
		// A 78-card cell passes its position as tartortypekey; here position 3 gives 3.
		assertEquals(3, next(TartorListActivity.class).getIntExtra("tartortypekey", -1));

		assertEquals(View.GONE, main.findViewById(R.id.ivFirst).getVisibility());
		// On page 0 only the forward arrow shows. Going forward switches the deck to 78 cards and
		// the title to match, and the arrows swap visibility.
		click(main.findViewById(R.id.ivSecond));
		assertEquals(1, pager.getCurrentItem());
		assertEquals(78, Utils.sCardCount);
		assertEquals("Full Deck Reading (78)", title());
		assertEquals(View.GONE, main.findViewById(R.id.ivSecond).getVisibility());
		click(main.findViewById(R.id.ivFirst));
		assertEquals(0, pager.getCurrentItem());
		assertEquals("Major Arcana Reading (22)", title());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ivSecond).getVisibility());
	}

	@Test
	public void tappingASpreadOpensItsDetail() {
		ListView list = spreads();
		View row = row(list, list.getAdapter().getCount() - 1);
		assertEquals("Celtic Cross Spread", text(row, R.id.matrix_title));
		// The row detail joins position names with a middle dot.
		assertTrue(text(row, R.id.matrix_detail).startsWith("The Present · The Challenge · "));
		click(row.findViewById(R.id.matrix_frame));
		Intent intent = next(TarotMatrixDetailActivity.class);
		assertEquals("general", intent.getStringExtra("matrixnamekey"));
		assertEquals("celtic_cross.txt", intent.getStringExtra("filenamekey"));
		// The spread opens in mode 0, the spread-only view.
		assertEquals(0, intent.getIntExtra("matrixtypekey", -1));
	}

	@Test
	public void settingsRowsSwitchPages() {
		click(main.findViewById(R.id.menu_setting));
		ListView list = (ListView) main.findViewById(R.id.slidemenulist);
		assertEquals("Introduction", text(row(list, 0), R.id.item_label));
		// Settings rows 0, 1 and 2 switch to the spreads, divining and settings pages.
		click(row(list, 0));
		assertPage("Spreads", 0);
		click(row(list, 1));
		assertPage("Major Arcana Reading (22)", 1);
		click(row(list, 2));
		assertPage("Settings", 2);
	}

	@Test
	public void menuPopupItemActionsAndClose() {
		// The skip view opens the popup menu. In it the buy entry is hidden, and the saved entry
		// starts the saved-readings screen and dismisses the popup.
		click(main.findViewById(R.id.skip));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View menu = popup.getContentView();
		assertEquals("Saved Readings", text(menu, R.id.menu_saved_text));
		assertEquals(View.GONE, menu.findViewById(R.id.menu_buy).getVisibility());
		click(menu.findViewById(R.id.menu_saved));
		assertFalse(popup.isShowing());
		next(TarotSavedSpreadsActivity.class);

		// itemAction(0, 0) opens this package's store page, (0, 1) starts a chooser around an
		// ACTION_SENDTO mail intent, and (0, 3) opens the about screen.
		main.itemAction(0, 0);
		assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
		main.itemAction(0, 1);
		Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		main.itemAction(0, 3);
		next(TarotAboutActivity.class);
		// The hidemenu view finishes the activity.
		click(main.findViewById(R.id.hidemenu));
		assertTrue(main.isFinishing());
	}
}
