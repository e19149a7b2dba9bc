/*
 * Tests the app's popup and dialog widgets (PublicPopListWindow, PublicPopupWindow, BottomMenu,
 * ChooseMenu), LoadingView's retry and RoundImageView's corner clipping. Every widget gets
 * listener lambdas that append to calls, so one list shows which item was reported and in what
 * order. Each test then confirms that the window or dialog closed. PathCanvas replaces the Canvas
 * shadow for a single test so the drawn paths can be recorded.
 */
package com.galnovel.publicutils.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	Activity activity;
	ArrayList<String> calls = new ArrayList<String>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Bounds of the paths drawn (legacy graphics fills no path, so pixels can't tell). */
	@Implements(Canvas.class)
	public static class PathCanvas extends ShadowLegacyCanvas {
		/**
		 * This list is static and shared by every canvas; the test clears it after the first draw
		 * so only the laid-out draw counts.
		 */
		static ArrayList<RectF> paths = new ArrayList<RectF>();

		@Implementation
		protected void drawPath(Path path, Paint paint) {
			RectF bounds = new RectF();
			// Only the exact bounds are recorded; the path's shape and the paint are ignored.
			path.computeBounds(bounds, true);
			paths.add(bounds);
		}
	}

	@Test
	public void popListHighlightsSelectedRowAndClosesOnClick() {
		View anchor = new View(activity);
		activity.setContentView(anchor);
		PublicPopListWindow window = new PublicPopListWindow(activity, anchor, new ArrayList<String>(Arrays.asList("a", "b")),
				v -> calls.add("row " + v.getTag(R.id.tag_one)));
		// show(1) marks row 1 as selected: its text takes the selected colour while row 0 stays
		// white.
		window.show(1);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) window.getContentView().findViewById(R.id.popmenu_listview);
		TextView row = (TextView) list.getChildAt(1);
		assertEquals("b", row.getText().toString());
		assertEquals(activity.getResources().getColor(R.color.public_popwindow_itemtext_selected), row.getCurrentTextColor());
		assertEquals(activity.getResources().getColor(R.color.white), ((TextView) list.getChildAt(0)).getCurrentTextColor());
		// Clicking a row sends its tag_one tag (1) to the listener and closes the window.
		row.performClick();
		assertFalse(window.isShowing());

		// The 7 comes back as the listener's first argument, together with the clicked view's tag.
		PublicPopupWindow popup = new PublicPopupWindow(activity, (type, item) -> calls.add("item " + type + " " + item), 7);
		View first = new View(activity);
		first.setTag(3);
		popup.setContentView(first);
		// The content view itself is registered as a menu item, so clicking it reports tag 3.
		popup.setMenuItems(first);
		popup.showAsDropDown(anchor);
		first.performClick();
		assertFalse(popup.isShowing());
		assertEquals(Arrays.asList("row 1", "item 7 3"), calls);
	}

	@Test
	@Config(shadows = PathCanvas.class)
	public void roundImageViewCutsTheTwoTopCorners() {
		RoundImageView view = new RoundImageView(activity);
		// before layout it has no size and draws without cutting
		view.draw(new Canvas(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		view.layout(0, 0, 40, 30);
		// Clears the paths so anything recorded before layout doesn't count.
		PathCanvas.paths.clear();
		// Expects two 8x8 squares: one at the top left (0 to 8) and one at the top right (40 - 8 =
		// 32 to 40).
		view.draw(new Canvas(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		// public_08 is 8 px at this density
		assertEquals(Arrays.asList(new RectF(0, 0, 8, 8), new RectF(32, 0, 40, 8)), PathCanvas.paths);
	}

	@Test
	public void loadingViewRetryShowsProgressAndReloads() {
		LoadingView loading = new LoadingView(activity);
		// showError reveals loading_tishi, and a click on it before any listener is set does
		// nothing.
		loading.showError();
		View error = loading.findViewById(R.id.loading_tishi);
		error.performClick();
		assertTrue(calls.isEmpty());
		loading.setLoadListener(() -> calls.add("load"));
		// Once a listener is set, the click calls it once, hides the error view and shows
		// loadingtip_layout.
		error.performClick();
		assertEquals(Arrays.asList("load"), calls);
		assertEquals(View.GONE, error.getVisibility());
		assertEquals(View.VISIBLE, loading.findViewById(R.id.loadingtip_layout).getVisibility());
	}

	@Test
	public void menusReportTheClickedItemAndClose() {
		// addItem takes a tag, a label and an extra; the listener gets the tag and extra of the
		// clicked item, so clicking "save" reports "2 y".
		BottomMenu bottom = new BottomMenu(activity, (tag, extra) -> calls.add(tag + " " + extra));
		bottom.addItem(1, "share", "x");
		bottom.addItem(2, "save", "y");
		bottom.show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Finds the item by its tag, then takes its parent container so the items can be read by
		// index.
		LinearLayout items = (LinearLayout) ((TextView) dialog.findViewById(android.R.id.content).findViewWithTag(2)).getParent();
		assertEquals("save", ((TextView) items.getChildAt(1)).getText().toString());
		items.getChildAt(1).performClick();
		assertFalse(dialog.isShowing());

		// ChooseMenu reports the position and text of the row, so clicking row 1 gives "1 blue".
		new ChooseMenu(activity, new ArrayList<String>(Arrays.asList("red", "blue")), (position, text) -> calls.add(position + " " + text)).show();
		dialog = ShadowDialog.getLatestDialog();
		// Idling lays out the dialog's list so its rows exist.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) dialog.findViewById(R.id.menu_listview);
		list.getChildAt(1).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("2 y", "1 blue"), calls);
	}
}
