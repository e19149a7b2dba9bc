/*
 * Checks TarotDisplayActivity, which shows the grid of one deck's 78 cards. Each test runs a JDK
 * HttpServer on a free loopback port and points HttpUtils.sDomainName at it, so every card
 * download reaches that server. The handler counts requests, records the last path and answers
 * with body. The tests cover the grid and the card dialog, the menu's download action, failed
 * downloads, fetching one missing picture, and the tips item.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.HttpUtils;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.KindBean;
import com.galnovel.zyytarot.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TarotDisplayActivityTest {
	HttpServer server;
	/**
	 * Counts the requests the handler served, which shows how many files a download fetched.
	 */
	int requests;
	/**
	 * Path of the most recent request, used to see which card picture was fetched.
	 */
	String asked;
	/**
	 * Reply for every request. A test may replace it before starting, and an empty array makes the
	 * server send no body.
	 */
	byte[] body = { 1, 2, 3 };

	@Before
	public void setUp() throws Exception {
		// Downloads are written under PIC_DIR, pointed into the app's files directory.
		PublicUtils.PIC_DIR = RuntimeEnvironment.getApplication().getFilesDir() + "/tarot";
		// Port 0 lets the system pick a free port, which is read back below for sDomainName.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/tarot/cards/Original Rider/", exchange -> {
			requests++;
			asked = exchange.getRequestURI().getPath();
			// A length of -1 in sendResponseHeaders means no response body, so an empty body array
			// produces an empty reply.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Only host and port are set here, and the app adds the path. The recorded path shows the
		// full form "/tarot/cards/<deck>/...".
		HttpUtils.sDomainName = "127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * The KindBean's kindDirName selects the deck folder, and its kindName becomes the screen
	 * title and the menu's deck name.
	 */
	private TarotDisplayActivity start() {
		KindBean kind = new KindBean();
		kind.kindDirName = "Original Rider";
		kind.kindName = "Rider Deck";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarotDisplayActivity.class)
				.putExtra("kindbeankey", kind);
		return Robolectric.buildActivity(TarotDisplayActivity.class, intent).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void gridListsTheDeckAndACardOpensItsMeanings() {
		TarotDisplayActivity activity = start();
		assertEquals("Rider Deck", text(activity.getWindow().getDecorView(), R.id.titleTextWWWW));
		GridView grid = (GridView) activity.findViewById(R.id.dialogListViewID);
		assertEquals(78, grid.getAdapter().getCount());
		assertEquals("Ace of Wands", text(grid.getAdapter().getView(22, null, grid), R.id.cardTitleID));
		assertEquals("King of Pentacles", text(grid.getAdapter().getView(77, null, grid), R.id.cardTitleID));

		View cell = grid.getAdapter().getView(3, null, grid);
		assertEquals("The Empress", text(cell, R.id.cardTitleID));
		TarotView card = (TarotView) cell.findViewById(R.id.cardImageID);
		assertEquals(View.VISIBLE, card.cardImage.getVisibility());
		card.performClick();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.card_shareIcon).getVisibility());
		ListView list = (ListView) dialog.findViewById(R.id.listview);
		// One header view holds the card image. The expected row count is the header, the name row
		// and 17 detail rows, which makes 19.
		assertEquals(1, list.getHeaderViewsCount());
		TarotView header = (TarotView) list.getAdapter().getView(0, null, list).findViewById(R.id.tarotview);
		assertNotNull(header.cardImage.getBackground());
		assertEquals(1 + 1 + 17, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Card", text(row, R.id.tarot_card_info_title));
		assertEquals("The Empress", text(row, R.id.content_text));
		row = list.getAdapter().getView(2, null, list);
		assertEquals("Upright", text(row, R.id.tarot_card_info_title));
		assertEquals("Abundance, nurturing, creativity.", text(row, R.id.content_text));
	}

	@Test
	@Config(qualifiers = "zh")
	public void traditionalChineseNamesTheCardsInTraditionalCharacters() {
		Utils.sISZH = true;
		// sISZH and YUYAN are statics that persist across tests, so the finally block puts both
		// back even when an assertion fails.
		PublicUtils.YUYAN = 0;
		try {
			GridView grid = (GridView) start().findViewById(R.id.dialogListViewID);
			assertEquals("魔術師", text(grid.getAdapter().getView(1, null, grid), R.id.cardTitleID));
		} finally {
			Utils.sISZH = false;
			PublicUtils.YUYAN = 1;
		}
	}

	/**
	 * The menu key opens a popup window whose title names the deck by kindName. The requested item
	 * is clicked only after that title is checked.
	 */
	private void chooseMenuItem(TarotDisplayActivity activity, int id) {
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("Deck: Rider Deck", text(menu, R.id.popupTitleId));
		menu.findViewById(id).performClick();
	}

	/**
	 * Polls up to 500 times, 20 ms apart (about 10 s), idling the main looper each time so
	 * callbacks posted from the download thread are delivered. Fails if the condition is still
	 * false at the end.
	 */
	private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void downloadFetchesMissingFilesThenTellsTheDeckIsReady() throws Exception {
		TarotDisplayActivity activity = start();
		assertFalse(Utils.isSdCard("Original Rider"));
		chooseMenuItem(activity, R.id.pdfMenuID);
		ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The progress message shows the count of finished files out of 78, ahead of the last file
		// name.
		assertEquals("(0/78)Downloaded: ", shadowOf(progress).getMessage().toString());
		// The download is over once a new alert dialog, the ready tip, replaces the progress
		// dialog as the latest one.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != progress);
		assertEquals("Downloaded: small/King of Pentacles.jpg", shadowOf(progress).getMessage().toString());
		assertFalse(progress.isShowing());
		// The download made one request per card, 78 in all, and each saved file holds the 3-byte
		// body.
		assertEquals(78, requests);
		assertEquals(3, Utils.getLocalFile("cards/Original Rider/big/The Fool.jpg").length());
		assertTrue(Utils.isSdCard("Original Rider"));
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("\"Rider Deck\" is ready on this device.\n", shadowOf(tip).getMessage().toString());

		// Every file is there now: the tip comes at once, nothing is fetched.
		tip.dismiss();
		// With every file already present, the tip appears at once with no progress dialog, and
		// the request count stays the same.
		chooseMenuItem(activity, R.id.pdfMenuID);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(tip, again);
		assertFalse(again instanceof ProgressDialog);
		assertEquals(78, requests);

		// The grid of a downloaded deck reads its images from the device.
		GridView grid = (GridView) activity.findViewById(R.id.dialogListViewID);
		View cell = grid.getAdapter().getView(0, null, grid);
		// The cell's image tag still holds an http URL on the local server, yet no request is
		// made, because the picture is read from the downloaded file.
		assertTrue(((String) cell.findViewById(R.id.cardImageID).getTag()).startsWith("http://127.0.0.1:"));
		assertEquals(78, requests);
	}

	@Test
	public void downloadWithAnEmptyReplyOrTheServerDownToastsTheNetworkError() throws Exception {
		// An empty reply is sent while the server is up on the first pass, and on the second pass
		// the server is down. Both passes must end with the network-error toast and leave no card
		// file written.
		body = new byte[0];
		for (int i = 0; i < 2; i++) {
			TarotDisplayActivity activity = start();
			chooseMenuItem(activity, R.id.pdfMenuID);
			ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
			waitFor(() -> !progress.isShowing());
			assertEquals("Network error. Please try again later.", ShadowToast.getTextOfLatestToast());
			assertFalse(new File(PublicUtils.PIC_DIR, "cards/Original Rider/big/The Fool.jpg").exists());
			// Stopping the server here makes the second pass find no server.
			server.stop(0);
		}
	}

	@Test
	public void aCardMissingFromAPartlyDownloadedDeckLoadsItsOwnPicture() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 6x10 PNG lets the fetched picture decode. Creating the deck folder makes the deck
		// count as partly downloaded.
		Bitmap.createBitmap(6, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		body = png.toByteArray();
		Utils.getLocalFile("cards/Original Rider").mkdirs();
		// the other deck's "The Sun", cached by the image loader
		String cache = PublicUtils.getFilePath(RuntimeEnvironment.getApplication(), ".fortunepic");
		new FileOutputStream(new File(cache, "The Sun.jpg")).close();
		TarotDisplayActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.dialogListViewID);
		TarotView card = (TarotView) grid.getAdapter().getView(19, null, grid).findViewById(R.id.cardImageID);
		waitFor(() -> card.cardImage.getVisibility() == View.VISIBLE);
		// Card 19 is The Sun, and its picture must be fetched from this deck's own path on the
		// server.
		assertEquals("/tarot/cards/Original Rider/big/The Sun.jpg", asked);
	}

	@Test
	public void tipsItemShowsTheDetailTip() {
		TarotDisplayActivity activity = start();
		// The top-right button opens the same popup menu, and its word item shows a tip beginning
		// "Tap a card".
		activity.findViewById(R.id.topRightBtnID).performClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		menu.findViewById(R.id.wordMenuID).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("Tap a card"));
	}
}
