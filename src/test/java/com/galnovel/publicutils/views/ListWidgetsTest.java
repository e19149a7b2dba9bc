/*
 * Drives PullToRefreshView, HorizontalListView, GridViewWithHeaderAndFooter, PublicGridView and
 * TextListAdapter inside a plain activity, using synthetic touch events and clicks. show()
 * installs a view at a fixed size and idles the looper, so layout has run before any child is
 * read. adapter() gives every row a fixed 100x50 size, so child positions can be worked out
 * exactly. Listener calls go into clicks so their order and count can be asserted.
 */
package com.galnovel.publicutils.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.publicutils.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListWidgetsTest {
	Activity activity;
	ArrayList<String> clicks = new ArrayList<String>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	void show(View view, int width, int height) {
		// Fixed layout params give exact sizes, and the idle runs the pending layout pass.
		activity.setContentView(view, new ViewGroup.LayoutParams(width, height));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Rows 100 px wide (a TextView's text is its item). */
	ArrayAdapter<String> adapter(ArrayList<String> items) {
		// Resource id 0 is never inflated, because getView is overridden to build the TextView
		// itself.
		return new ArrayAdapter<String>(activity, 0, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = new TextView(activity);
				row.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
				row.setText(getItem(position));
				return row;
			}
		};
	}

	static void touch(View view, int action, float x, float y, long time) {
		// Down time and event time are both set to time; callers pass real uptime where gesture
		// timing matters, such as a tap against a long press or the length of a drag.
		MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event is recycled right after dispatch, so the view must not keep a reference to it.
		event.recycle();
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void pullToRefreshRunsHeaderAndFooterRefresh() {
		PullToRefreshView pull = new PullToRefreshView(activity);
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
		pull.addView(list, new LinearLayout.LayoutParams(-1, 300));
		// Called directly because nothing inflates this view; it runs after addView, so the list
		// is already a child.
		pull.onFinishInflate();
		pull.setOnHeaderRefreshListener(view -> clicks.add("header"));
		pull.setOnFooterRefreshListener(view -> clicks.add("footer"));
		show(pull, 300, 400);
		LinearLayout.LayoutParams header = (LinearLayout.LayoutParams) pull.getmHeaderView().getLayoutParams();
		// The header starts hidden above the top at margin -60, its full height.
		assertEquals(-60, header.topMargin);

		// 30% of a 150 px pull moves the header 45 of its 60 px: the arrow stays still; past the
		// release point it turns up, and back in the pull zone it turns down again; it springs back
		View arrow = pull.findViewById(R.id.pull_to_refresh_image);
		// Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE; the move is sent twice at the same y.
		for (int y : new int[] { 100, 250, 250 }) touch(pull, y == 100 ? 0 : 2, 10, y, 0);
		assertNull(arrow.getAnimation());
		// Pulling to 400, a 300 px pull, crosses the release point and starts the flip animation.
		touch(pull, MotionEvent.ACTION_MOVE, 10, 400, 0);
		Animation up = arrow.getAnimation();
		touch(pull, MotionEvent.ACTION_MOVE, 10, 250, 0);
		assertNotSame(up, arrow.getAnimation());
		// Releasing inside the pull zone springs the header back without calling the header
		// listener.
		touch(pull, MotionEvent.ACTION_UP, 10, 250, 0);
		assertEquals(-60, header.topMargin);
		assertTrue(clicks.isEmpty());

		// A 300 px pull released past the point calls the header listener once and pins the header
		// at margin 0. onHeaderRefreshComplete then puts it back at -60 and resets the label.
		for (int y : new int[] { 100, 400, 400 }) touch(pull, y == 100 ? 0 : 2, 10, y, 0);
		touch(pull, MotionEvent.ACTION_UP, 10, 400, 0);
		assertEquals(Arrays.asList("header"), clicks);
		assertEquals(0, header.topMargin);
		pull.onHeaderRefreshComplete();
		assertEquals(-60, header.topMargin);
		assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), text(pull.findViewById(R.id.pull_to_refresh_text)));

		arrow = pull.findViewById(R.id.pull_to_load_image);
		// An upward drag from 250 to 0 pulls the footer. Going back to 100 swaps the arrow
		// animation, and returning to 0 and releasing calls the footer listener.
		for (int y : new int[] { 250, 50, 0 }) touch(pull, y == 250 ? 0 : 2, 10, y, 0);
		up = arrow.getAnimation();
		touch(pull, MotionEvent.ACTION_MOVE, 10, 100, 0);
		assertNotSame(up, arrow.getAnimation());
		touch(pull, MotionEvent.ACTION_MOVE, 10, 0, 0);
		touch(pull, MotionEvent.ACTION_UP, 10, 0, 0);
		assertEquals(Arrays.asList("header", "footer"), clicks);
		// While the footer refreshes, the whole layout stays shifted up with the header margin at
		// -110; onFooterRefreshComplete returns it to -60.
		assertEquals(-110, header.topMargin);
		pull.onFooterRefreshComplete();
		assertEquals(-60, header.topMargin);
	}

	@Test
	public void horizontalListScrollsClicksLongClicksAndRefreshes() {
		HorizontalListView list = new HorizontalListView(activity);
		ArrayList<String> items = new ArrayList<String>(Arrays.asList("0", "1", "2", "3", "4", "5", "6"));
		ArrayAdapter<String> adapter = adapter(items);
		list.setAdapter(adapter);
		list.setOnItemClickListener((parent, view, position, id) -> clicks.add("click " + position + " " + text(view)));
		list.setOnItemLongClickListener((parent, view, position, id) -> clicks.add("long " + position));
		show(list, 250, 50);
		// Three 100 px children cover the 250 px width, the third only partly, and child 1 starts
		// at x 100.
		assertEquals(3, list.getChildCount());
		assertEquals(100, list.getChildAt(1).getLeft());

		long t = SystemClock.uptimeMillis();
		// The drag from x 200 to 50 is held still for 800 ms before UP, and the check below
		// expects the list to have moved exactly the 150 px dragged.
		touch(list, MotionEvent.ACTION_DOWN, 200, 10, t);
		touch(list, MotionEvent.ACTION_MOVE, 50, 10, t + 100);
		touch(list, MotionEvent.ACTION_MOVE, 50, 10, t + 900);
		touch(list, MotionEvent.ACTION_UP, 50, 10, t + 1000);
		shadowOf(Looper.getMainLooper()).idle();
		// moved 150 px left: item 1 half out at the left edge
		assertEquals("1", text(list.getChildAt(0)));
		assertEquals(-50, list.getChildAt(0).getLeft());

		t = SystemClock.uptimeMillis();
		// After the shift, item 2 spans x 50 to 150, so a 50 ms tap at x 120 clicks position 2;
		// idling 400 ms lets the click be delivered.
		touch(list, MotionEvent.ACTION_DOWN, 120, 10, t);
		touch(list, MotionEvent.ACTION_UP, 120, 10, t + 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		t = SystemClock.uptimeMillis();
		// Holding at x 240 (item 3, which spans 150 to 250) for a second fires a long press; the
		// expected list shows that no click follows it.
		touch(list, MotionEvent.ACTION_DOWN, 240, 10, t);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		touch(list, MotionEvent.ACTION_UP, 240, 10, SystemClock.uptimeMillis());
		assertEquals(Arrays.asList("click 2 2", "long 3"), clicks);

		// Changing the data keeps the scroll position: row 0 shows the new text at the same -50
		// offset.
		items.set(1, "one");
		adapter.notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("one", text(list.getChildAt(0)));
		assertEquals(-50, list.getChildAt(0).getLeft());
	}

	@Test
	public void gridHeaderSpansRowAndClicksGiveAdapterPositions() {
		GridViewWithHeaderAndFooter grid = new GridViewWithHeaderAndFooter(activity);
		// The header fills a whole row of three cells (children 0 to 2), so item 0 is child 3,
		// placed directly below it.
		grid.setNumColumns(3);
		TextView header = new TextView(activity);
		header.setText("header");
		grid.addHeaderView(header);
		grid.setAdapter(adapter(new ArrayList<String>(Arrays.asList("0", "1", "2", "3"))));
		grid.setOnItemClickListener((parent, view, position, id) -> clicks.add("click " + position));
		show(grid, 300, 400);
		assertEquals(300, grid.getChildAt(0).getWidth());
		assertEquals("0", text(grid.getChildAt(3)));
		assertEquals(grid.getChildAt(0).getBottom(), grid.getChildAt(3).getTop());
		// A click on the header row is dropped. A click at list position 4 reaches the listener as
		// adapter position 1, after the three header cells are subtracted.
		grid.performItemClick(grid.getChildAt(0), 0, -1);
		grid.performItemClick(grid.getChildAt(4), 4, 1);
		assertEquals(Arrays.asList("click 1"), clicks);
	}

	@Test
	public void publicGridShowsImageButtonsWithColumnLabels() {
		PublicUtils.screenWidth = 600;
		PublicGridView grid = new PublicGridView(activity);
		ArrayList<GridItem> items = new ArrayList<GridItem>();
		// GridItem takes an image resource and a label resource; the image id comes back as the
		// button's tag when it is clicked.
		items.add(new GridItem(android.R.drawable.star_on, android.R.string.ok));
		// With two columns the cell shows its textview_columns_2 label, and with screenWidth 600
		// the button is 150 px wide.
		grid.setItems(items, 2, v -> clicks.add("tag " + v.getTag()));
		show(grid, 600, 400);
		View cell = grid.getChildAt(0);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.textview_columns_2).getVisibility());
		assertEquals(View.GONE, cell.findViewById(R.id.textview_columns_3).getVisibility());
		assertEquals(activity.getString(android.R.string.ok), text(cell.findViewById(R.id.textview_columns_2)));
		assertEquals(150, cell.findViewById(R.id.imagebutton).getLayoutParams().width);
		cell.findViewById(R.id.imagebutton).performClick();
		assertEquals(Arrays.asList("tag " + android.R.drawable.star_on), clicks);

		// Calling setItems again with three columns switches to the other label view, and a null
		// listener is accepted.
		grid.setItems(items, 3, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.textview_columns_3).getVisibility());

		ListView list = new ListView(activity);
		// TextListAdapter shows each string as a TextView row.
		list.setAdapter(new TextListAdapter(activity, new ArrayList<String>(Arrays.asList("x", "y"))));
		show(list, 300, 400);
		assertEquals("y", text(list.getChildAt(1)));
	}
}
