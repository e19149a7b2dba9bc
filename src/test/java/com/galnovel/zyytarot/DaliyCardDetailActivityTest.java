/*
 * Checks DaliyCardDetailActivity, which shows one card's picture and a list of title/content rows
 * read from the card's string array Utils.sCardContentRes[k]. open() passes the card as
 * CardType(k, isUp, tag) together with the deck directory. rows() flattens every list row so tests
 * can match row order with startsWith and endsWith. The tests cover the English and Chinese
 * layouts, which index the arrays differently, and saving the reading to the spreadsaved.pt record
 * file.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DaliyCardDetailActivityTest {

	@After
	public void tearDown() {
		// Utils.sISZH is static and outlives a test, so it is reset here to keep the Chinese
		// layout from leaking into later tests.
		Utils.sISZH = false;
	}

	private static DaliyCardDetailActivity open(int k, int isUp, String tag, Intent intent) {
		Bundle b = new Bundle();
		b.putSerializable("type_key", new CardType(k, isUp, tag));
		b.putString("cardtypekey", "Original Rider");
		return Robolectric.buildActivity(DaliyCardDetailActivity.class, intent.putExtras(b)).setup().get();
	}

	/** Every row as the list draws it: "title: content". */
	private static String rows(DaliyCardDetailActivity a) {
		ListView list = (ListView) a.findViewById(R.id.info_list);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			sb.append(((TextView) row.findViewById(R.id.tarot_card_info_title)).getText()).append(": ")
					.append(((TextView) row.findViewById(R.id.content_text)).getText()).append("\n");
		}
		return sb.toString();
	}

	private static String[] arr(Resources r, int k) {
		return r.getStringArray(Utils.sCardContentRes[k]);
	}

	@Test
	public void englishMajorAndMinorShowImageNamePositionAndMeanings() {
		// k 0 with isUp 1 is an upright major card, and its image tag is built as "cards/" + deck
		// + "/" + tag + ".jpg".
		DaliyCardDetailActivity a = open(0, 1, "big/The Fool", new Intent());
		TarotView image = (TarotView) a.findViewById(R.id.card_image);
		assertEquals("cards/Original Rider/big/The Fool.jpg", image.getTag());
		assertEquals(View.VISIBLE, image.cardImage.getVisibility());
		assertEquals(0f, image.cardImage.getRotation(), 0f);
		String[] c = arr(a.getResources(), 0);
		// For a major card in English the expected entries are: upright meaning c[1], general
		// c[3], love c[4] and advice c[10]. The major arrays therefore hold at least 11 entries.
		assertTrue(rows(a), rows(a).startsWith("Card: The Fool\nPosition: Upright\nUpright meaning: " + c[1]
				+ "\nGeneral: " + c[3] + "\nLove: " + c[4] + "\n"));
		assertTrue(rows(a).endsWith("Advice: " + c[10] + "\n"));

		a = open(22, 0, "small/Ace of Wands", new Intent());
		assertEquals(180f, ((TarotView) a.findViewById(R.id.card_image)).cardImage.getRotation(), 0f);
		c = arr(a.getResources(), 22);
		// For minor card 22 reversed the expected entries are: name c[0], reversed meaning c[2],
		// general c[3], love c[11] and advice c[17]. Minor arrays are therefore longer and laid
		// out differently from majors.
		assertTrue(rows(a), rows(a).startsWith("Card: " + c[0] + "\nPosition: Reversed\nReversed meaning: " + c[2]
				+ "\nGeneral: " + c[3] + "\nLove: " + c[11] + "\n"));
		assertTrue(rows(a).endsWith("Advice: " + c[17] + "\n"));
	}

	@Test
	@Config(qualifiers = "zh")
	public void chineseReadingOfMajorAndMinorArrays() {
		Utils.sISZH = true;
		DaliyCardDetailActivity a = open(0, 1, "big/The Fool", new Intent());
		Resources r = a.getResources();
		String[] c = arr(r, 0), types = r.getStringArray(R.array.type_array),
				npc = r.getStringArray(R.array.npc_type_array);
		String rows = rows(a);
		// In Chinese the first row uses the spread-name string as its label with c[0] as content.
		// type_array[0] pairs with c[5], and the last npc_type_array label pairs with
		// c[npc.length], one past its own index.
		assertTrue(rows, rows.startsWith(r.getString(R.string.title_spread_card_name) + ": " + c[0] + "\n"));
		assertTrue(rows, rows.contains(types[0] + ": " + c[5] + "\n"));
		assertTrue(rows, rows.endsWith(npc[npc.length - 1] + ": " + c[npc.length] + "\n"));

		a = open(77, 0, "small/King of Pentacles", new Intent());
		c = arr(r, 77);
		// Chinese minor arrays hold only 6 entries. The card name instead comes from major_cards
		// split on "#", taking index 77 and turning "@" into a space.
		assertEquals("the Chinese minor layout", 6, c.length);
		rows = rows(a);
		assertTrue(rows, rows.startsWith(r.getString(R.string.title_spread_card_name) + ": "
				+ r.getString(R.string.major_cards).split("#")[77].replace("@", " ") + "\n"));
		assertTrue(rows, rows.contains(": " + c[0] + "\n"));
		// c[1] and c[2] are expected inside one row's content, joined by a blank line.
		assertTrue(rows, rows.contains(": " + c[1] + "\n\n" + c[2]));
		assertTrue(rows, rows.endsWith(r.getString(R.string.info_show_big_card_item_title_daoniao)
				+ ": " + c[c.length - 1] + "\n"));
	}

	@Test
	public void saveAppendsOneDailyRecordButNotFromTheSavedList() throws Exception {
		// PIC_DIR points at a fresh temporary directory, so the record file holds only the one
		// record seeded here.
		PublicUtils.PIC_DIR = Files.createTempDirectory("pic").toString();
		File saved = new File(PublicUtils.PIC_DIR, "spreadsaved.pt");
		// The seeded record's fields are split by one separator character and ended by another.
		// Saving must append after this record and leave it unchanged.
		Files.write(saved.toPath(), "1\u25bd3\u25bd20240101120000\u25bd3\u25bdq\u25b3".getBytes("UTF-8"));
		DaliyCardDetailActivity a = open(22, 0, "small/Ace of Wands", new Intent());
		View save = a.findViewById(R.id.save_btn);
		save.performClick();
		assertEquals(View.GONE, save.getVisibility());
		String text = new String(Files.readAllBytes(saved.toPath()), "UTF-8");
		// The appended record is expected to read: 2, 0, a 14-digit time, 1, card index 22, isUp 0
		// and the tag. After saving, the button is hidden so a second tap cannot append again.
		assertTrue(text, text.matches("1\u25bd3\u25bd20240101120000\u25bd3\u25bdq\u25b3"
				+ "2\u25bd0\u25bd\\d{14}\u25bd1\u25bd22\u25bd0\u25bdsmall/Ace of Wands\u25b3"));

		// When opened from the saved list with dailyissavedkey 1, the save button starts hidden.
		// The title shows savedtimekey cut to minutes, with dashes between the date parts and a
		// colon between hours and minutes.
		a = open(22, 0, "small/Ace of Wands", new Intent().putExtra("dailyissavedkey", 1)
				.putExtra("savedtimekey", "20250102030405"));
		assertEquals(View.GONE, a.findViewById(R.id.save_btn).getVisibility());
		assertEquals("2025-01-02 03:04", ((TextView) a.findViewById(R.id.titleTextWWWW)).getText().toString());
	}
}
