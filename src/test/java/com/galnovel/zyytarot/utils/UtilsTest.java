package com.galnovel.zyytarot.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.TestActivity;
import com.galnovel.zyytarot.beans.FileType;
import com.galnovel.zyytarot.views.TarotPopupWindow;
import com.galnovel.zyytarot.views.TarotPopupWindowItemListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	final Context context = RuntimeEnvironment.getApplication();
	final StringBuilder calls = new StringBuilder();

	@Test
	public void localeDayAndFiles() {
		RuntimeEnvironment.setQualifiers("zh");
		Utils.checkZH(RuntimeEnvironment.getApplication());
		assertTrue(Utils.sISZH);
		RuntimeEnvironment.setQualifiers("en");
		Utils.checkZH(RuntimeEnvironment.getApplication());
		assertFalse(Utils.sISZH);

		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), Utils.getTodayStr());

		String dir = context.getFilesDir() + "/spreads";
		assertNull(Utils.readStrFromFile(dir, "spreadsaved.pt"));
		assertTrue(Utils.writeStrToFile(dir, "spreadsaved.pt", "1▽0▽20240101120000▽3▽x△", false));
		assertTrue(Utils.writeStrToFile(dir, "spreadsaved.pt", "2▽0▽20240102120000▽1▽5▽1▽big/The Hermit△", true));
		assertEquals("1▽0▽20240101120000▽3▽x△2▽0▽20240102120000▽1▽5▽1▽big/The Hermit△",
				Utils.readStrFromFile(dir, "spreadsaved.pt"));
		assertFalse(Utils.writeStrToFile(dir + "/spreadsaved.pt", "x", "y", false));
	}

	@Test
	public void deckFilesAreCheckedOnTheSdCard() throws Exception {
		PublicUtils.PIC_DIR = context.getFilesDir() + "/tarot";
		ArrayList files = Utils.checkExist(context, "Classic Tarot", 3, true);
		assertEquals(78, files.size());
		assertEquals("big/The Fool.jpg", ((FileType) files.get(0)).fileName);
		assertEquals("small/Ace of Wands.jpg", ((FileType) files.get(22)).fileName);
		assertFalse(((FileType) files.get(0)).isSaved);
		assertFalse(Utils.isSdCard("Classic Tarot"));

		File fool = Utils.getLocalFile("cards/Classic Tarot/big/The Fool.jpg");
		fool.getParentFile().mkdirs();
		fool.createNewFile();
		files = Utils.checkExist(context, "Classic Tarot", 3, true);
		assertTrue(((FileType) files.get(0)).isSaved);
		assertFalse(((FileType) files.get(1)).isSaved);
		assertTrue(Utils.isSdCard("Classic Tarot"));

		assertTrue(Utils.checkExist(context, "No Such Deck", 3, true).isEmpty());
	}

	ChooseListener recorder() {
		return new ChooseListener() {
			public void confirm() { calls.append("confirm;"); }
			public void cancel() { calls.append("cancel;"); }
		};
	}

	@Test
	public void chooseDialogAndPopupReachTheirListeners() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		Utils.showChoose(activity, "Update", null, recorder());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Utils.showChoose(activity, R.string.remove_single_label, R.string.remove_spread_single_tip, recorder());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Remove this saved reading?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("confirm;cancel;", calls.toString());

		TarotPopupWindow popup = new TarotPopupWindow(activity, new TarotPopupWindowItemListener() {
			public void itemAction(int id, int extra) { calls.append(id).append("/").append(extra); }
		}, 5);
		View item = new View(activity);
		item.setTag(Integer.valueOf(2));
		popup.setContentView(item);
		popup.setMenuItems(item);
		popup.showAsDropDown(activity.findViewById(R.id.bigCard));
		item.performClick();
		assertEquals("confirm;cancel;5/2", calls.toString());
		assertFalse(popup.isShowing());
	}
}
