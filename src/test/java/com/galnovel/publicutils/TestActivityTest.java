/*
 * Checks PublicPinLunCheckView both inside the dialog that TestActivity shows and on its own. A
 * text with "//@" separators becomes one list row per entry, newest first, and each name is
 * coloured with PublicUtils.MAIN_COLOR. The reply and cancel buttons call the listener, which
 * records into calls so the order can be asserted.
 */
package com.galnovel.publicutils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.views.PingLunCheckHuiFuListener;
import com.galnovel.publicutils.views.PublicPinLunCheckView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
	/**
	 * Records listener callbacks in order; JUnit makes a new instance for each test, so the list
	 * starts empty.
	 */
	ArrayList<String> calls = new ArrayList<String>();

	PingLunCheckHuiFuListener listener = new PingLunCheckHuiFuListener() {
		public void huiFuAction() {
			calls.add("reply");
		}

		public void cancelAction() {
			calls.add("cancel");
		}
	};

	/**
	 * Returns the text of row i in the view's list; the rows exist only after layout, so callers
	 * idle the main looper first.
	 */
	static Spanned row(View view, int i) {
		return (Spanned) ((TextView) ((ListView) view.findViewById(R.id.pingluncheck_listview)).getChildAt(i)).getText();
	}

	@Test
	public void commentDialogShowsTheCommentAndReplyCloses() {
		Robolectric.buildActivity(TestActivity.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Idles the looper so the dialog's list lays out its rows before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		View content = dialog.findViewById(android.R.id.content);
		assertEquals("123:怎么地你管我治不治，我看你应该去精神科看看", row(content, 0).toString());
		dialog.findViewById(R.id.pingluncheck_huifu).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void chainShowsNewestFirstWithColouredNames() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PublicPinLunCheckView view = new PublicPinLunCheckView(activity);
		// The text splits at "//@" into "ann: hi" and "bob: yo". The later entry becomes row 0,
		// and its name span runs from 0 to 3, covering "bob".
		view.initData(true, "ann: hi //@bob: yo", listener);
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
		Spanned newest = row(view, 0);
		assertEquals("bob: yo", newest.toString());
		ForegroundColorSpan name = newest.getSpans(0, 7, ForegroundColorSpan.class)[0];
		assertEquals(PublicUtils.MAIN_COLOR, name.getForegroundColor());
		assertEquals(3, newest.getSpanEnd(name));
		assertEquals("ann: hi", row(view, 1).toString());
		view.findViewById(R.id.pingluncheck_huifu).performClick();
		view.findViewById(R.id.pingluncheck_cancel).performClick();
		assertEquals(Arrays.asList("reply", "cancel"), calls);

		PublicPinLunCheckView readOnly = new PublicPinLunCheckView(activity);
		// With the first flag false, the reply button and its separator line are both hidden.
		readOnly.initData(false, "plain", listener);
		assertEquals(View.GONE, readOnly.findViewById(R.id.pingluncheck_huifu).getVisibility());
		assertEquals(View.GONE, readOnly.findViewById(R.id.pingluncheck_line).getVisibility());
	}
}
