/*
 * Starts the app's launcher activity in Robolectric and prints the main screen as text, without
 * asserting anything. main() resolves the launcher through the package manager and finds which of
 * the three fragment pages is not hidden. It hands that page's view to print(), which walks the
 * view tree, while texts() joins the texts of one list row. All output goes to standard out.
 */
package com.galnovel.zyytarot;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the start of the app (README's start command). It starts the manifest's launcher
 * activity as Android would and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void main() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class comes from the manifest's launch intent, so changing the launcher needs no
		// edit here. asSubclass throws if that class is not an Activity, and the cast below needs
		// it to be a FragmentActivity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Launcher: " + launcher.getSimpleName());
		System.out.println("Title: " + ((TextView) activity.findViewById(R.id.maintitle)).getText());
		int[] pages = { R.id.matrixsFragment, R.id.tarotReadingFragment, R.id.settingsFragment };
		for (int id : pages) {
			Fragment page = activity.getSupportFragmentManager().findFragmentById(id);
			// Each id is expected to hold a fragment in the layout, because findFragmentById
			// returns null for an id with none.
			if (!page.isHidden()) {
				System.out.println("Visible page: " + page.getClass().getSimpleName());
				print(page.getView());
			}
		}
		System.out.println("Tabs: " + ((TextView) activity.findViewById(R.id.menu_matrix)).getText() + " | "
				+ ((TextView) activity.findViewById(R.id.menu_divining)).getText() + " | "
				+ ((TextView) activity.findViewById(R.id.menu_setting)).getText());
	}

	/** Prints the rows of the visible lists and the other texts under view */
	private static void print(View view) {
		// An invisible or gone view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView) view).getAdapter();
			// A null adapter prints no rows. Each row is built fresh from the adapter without a
			// convert view, so rows scrolled off screen are printed too.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				System.out.println("  row " + i + ": " + texts(adapter.getView(i, null, (ViewGroup) view)));
			}
		} else if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			System.out.println("  pager page " + pager.getCurrentItem() + " of " + pager.getAdapter().getCount());
			for (int i = 0; i < pager.getChildCount(); i++) {
				// A ViewPager keeps neighbouring pages as children. Only the child whose left edge
				// equals currentItem × pager width is the current page; for example, page 2 of a
				// 1080-wide pager starts at 2160.
				if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
					print(pager.getChildAt(i));
				}
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		}
	}

	/**
	 * Returns a TextView's text, or the non-empty texts found depth-first under a ViewGroup joined
	 * with " | ". Any other view gives an empty string.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			if (text.length() > 0) {
				sb.append(sb.length() > 0 ? " | " : "").append(text);
			}
		}
		return sb.toString();
	}
}
