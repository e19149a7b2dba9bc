/*
 * Drives the card-info dialog built by InfoShowUtils and the full-screen picture viewer it opens,
 * all under Robolectric. The first test fills an InfoBean and shows it. It then reads the dialog's
 * ListView rows through its adapter, clicks the header image to capture the viewer Intent, and
 * closes the dialog with the ok button. The second test starts TarotPicViewerActivity directly
 * with the same extras and saves the picture. It then feeds synthetic MotionEvents built by
 * touch() to check the drag and pinch results on the viewer's shared matrix.
 */
package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.InfoBean;
import com.galnovel.zyytarot.beans.InfoBeanItem;
import com.galnovel.zyytarot.utils.InfoShowUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardInfoDialogTest {

	/**
	 * Builds one title/content row for the bean. Either part may be null, which the first test
	 * uses to check that the matching TextView is hidden rather than left empty.
	 */
	private static InfoBeanItem item(String title, String content) {
		InfoBeanItem item = new InfoBeanItem();
		item.setTitle(title);
		item.setContent(content);
		return item;
	}

	@Test
	public void dialogShowsRowsImageAndOpensTheViewer() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		InfoBean bean = new InfoBean();
		bean.setImageUrl("cards/Original Rider/big/The Sun.jpg");
		bean.setCardType("Original Rider/big");
		// An isUp of 0 marks the card reversed, which the header shows as a 180 degree rotation of
		// the image.
		bean.setIsUp(0);
		bean.getInfoItems().add(item("Card", "The Sun"));
		bean.getInfoItems().add(item(null, "Joy"));
		bean.getInfoItems().add(item("Advice", null));
		new InfoShowUtils(activity).showInfo(bean);

		// Adapter position 0 is the header holding the TarotView, and the three items follow at
		// positions 1 to 3 in the order they were added.
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.listview);
		TarotView image = (TarotView) list.getAdapter().getView(0, null, list).findViewById(R.id.tarotview);
		assertEquals(View.VISIBLE, image.cardImage.getVisibility());
		assertEquals(180f, image.cardImage.getRotation(), 0f);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Card", ((TextView) row.findViewById(R.id.tarot_card_info_title)).getText().toString());
		assertEquals("The Sun", ((TextView) row.findViewById(R.id.content_text)).getText().toString());
		row = list.getAdapter().getView(2, null, list);
		// A null title hides the title view, and a null content likewise hides the content view in
		// the next row.
		assertEquals(View.GONE, row.findViewById(R.id.tarot_card_info_title).getVisibility());
		row = list.getAdapter().getView(3, null, list);
		assertEquals("Advice", ((TextView) row.findViewById(R.id.tarot_card_info_title)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.content_text).getVisibility());

		// Robolectric does not really start the viewer. The click only queues the Intent in the
		// shadow activity, so getNextStartedActivity returns it for inspection.
		image.performClick();
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(TarotPicViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("cards/Original Rider/big/The Sun.jpg", viewer.getStringExtra("imageurlkey"));

		dialog.findViewById(R.id.ok).performClick();
		assertFalse(dialog.isShowing());
	}

	/**
	 * Builds a MotionEvent from flat x,y pairs: n = xy.length / 2 pointers with ids 0 to n-1. For
	 * example (100,100,200,100) gives two pointers at (100,100) and (200,100), and an odd trailing
	 * value is dropped. Pressure and size are 1, while meta state, button state and flags are 0.
	 */
	private static MotionEvent touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void viewerSavesDragsZoomsAndCloses() {
		// PIC_DIR is a static shared by every test, and pointing it into the app's files directory
		// gives the save button a writable place.
		PublicUtils.PIC_DIR = RuntimeEnvironment.getApplication().getFilesDir() + "/tarot";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarotPicViewerActivity.class)
				.putExtra("imageurlkey", "cards/Classic Tarot/big/The Star.jpg").putExtra("isupkey", 1);
		TarotPicViewerActivity viewer = Robolectric.buildActivity(TarotPicViewerActivity.class, intent).setup().get();
		assertNotNull(viewer.bitmap);

		viewer.findViewById(R.id.picSaveBtn).performClick();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("Picture saved:\n"));
		// The toast carries the saved path after its first newline. The file name must be exactly
		// 14 digits plus ".png", and the file must not be empty.
		File png = new File(toast.substring(toast.indexOf('\n') + 1));
		assertTrue(png.getName().matches("\\d{14}\\.png") && png.length() > 0);

		View image = viewer.imageView;
		// A drag from (10,10) to (30,40) should translate the matrix by the difference, 20 in x
		// and 30 in y.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 40));
		float[] v = new float[9];
		viewer.matrix.getValues(v);
		assertEquals(20f, v[Matrix.MTRANS_X], 0.01f);
		assertEquals(30f, v[Matrix.MTRANS_Y], 0.01f);

		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// The pointer-down action carries pointer index 1 in its index bits. The fingers start 100
		// apart (x 100 and 200) and move to 200 apart (x 50 and 250), so the expected scale is 200
		// / 100 = 2.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
		viewer.matrix.getValues(v);
		assertEquals(2f, v[Matrix.MSCALE_X], 0.01f);
		// The viewer is expected to push its matrix into the ImageView, so the two compare equal
		// after the pinch.
		assertEquals(viewer.matrix, ((android.widget.ImageView) image).getImageMatrix());

		viewer.findViewById(R.id.picCloseBtn).performClick();
		assertTrue(viewer.isFinishing());
	}
}
