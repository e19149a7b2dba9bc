/*
 * Shows the tarot reading screen: a two-page ViewPager, each page a grid of reading types, with
 * two tab images that switch pages. The layout is inflated in onCreateView and wired in
 * onActivityCreated, since initViews needs both getView and the activity. Each page runs
 * setupGridView, which sets the shared fields itemSize, typeNames and itemClickListener that the
 * grid adapter reads back. updateTabs chooses the visible tab from the card count in Utils.
 * hasDrawnToday compares a saved day string with today's.
 */
package com.galnovel.zyytarot.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.galnovel.publicutils.views.ViewPagerAdapter;
import com.galnovel.zyytarot.MainViewListener;
import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.utils.Utils;

import java.util.ArrayList;

public class TarotReadingFragment extends Fragment {
	private MainViewListener listener = null;
	LayoutInflater inflater;
	private ImageView firstTab = null;
	private ImageView secondTab = null;
	private ImageView firstBackImage = null;
	private ImageView secondBackImage = null;
	int itemSize = 0;
	private int itemSpacing = 35;
	TarotTypeClickListener itemClickListener = null;
	String[] typeNames = null;

	/**
	 * Optional; while null, updateTabs skips the title update.
	 */
	public void setMainViewListener(MainViewListener listener) {
		this.listener = listener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.readingview, container, false);
	}

	/**
	 * Runs once per page, so the second call replaces the click listener and recomputes itemSize
	 * and typeNames. The recomputed values match, since they depend only on the display width and
	 * resources.
	 */
	private void setupGridView(View base, int type) {
		itemClickListener = new TarotTypeClickListener(this);
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		int deviceWidth = display.getWidth();
		// Padding is one eighth of the width on each side. A 1080-pixel width gives 135, and
		// itemSize below becomes (810 - 105) / 2 = 352.
		int space = (int) (deviceWidth * 1.0f / 8);
		// two items per row within three quarters of the screen width
		itemSize = ((int) (deviceWidth * 0.75f) - (itemSpacing * 3)) / 2;
		typeNames = getResources().getStringArray(R.array.tarot_types);

		GridView gridView = (GridView) base.findViewById(R.id.gvTartorItems);
		gridView.setPadding(space, 0, space, 0);
		gridView.setAdapter(new TarotReadingFragment$TartorTypesAdapter(this, type));

	}

	private void initViews() {
		this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = getView();
		firstTab = (ImageView) view.findViewById(R.id.ivFirst);
		secondTab = (ImageView) view.findViewById(R.id.ivSecond);

		firstBackImage = (ImageView) view.findViewById(R.id.backFirst);
		secondBackImage = (ImageView) view.findViewById(R.id.backSecond);
		// Must run after the four images are looked up, since it sets their visibility and
		// backgrounds.
		updateTabs();
		
		ViewPager pager = (ViewPager) view.findViewById(R.id.vpContainer);
		firstTab.setOnClickListener(new FirstPageClickListener(this, pager));
		secondTab.setOnClickListener(new SecondPageClickListener(this, pager));

		ArrayList<View> views = new ArrayList<View>();
		View firstPage = inflater.inflate(R.layout.readingcontent, null);
		// Both pages inflate the same layout; they differ only through the type, 0 or 1, passed to
		// setupGridView and then to the adapter's label suffix.
		View secondPage = inflater.inflate(R.layout.readingcontent, null);
		views.add(firstPage);
		views.add(secondPage);

		setupGridView(firstPage, 0);
		setupGridView(secondPage, 1);

		pager.setAdapter(new ViewPagerAdapter(views));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new TarotReadingFragment$CeShiViewsPageChangeListener(this));
	}

	final void updateTabs() {
		if (listener != null) {
			listener.updateTitle();
		}
		// With exactly 22 cards, only the second tab is visible and the first backdrop takes the
		// single background; any other count reverses both choices.
		if (Utils.sCardCount == 22) {
			firstTab.setVisibility(View.GONE);
			secondTab.setVisibility(View.VISIBLE);
			firstBackImage.setBackgroundResource(R.drawable.tab_single_nor_bg);
			secondBackImage.setBackgroundResource(R.drawable.tab_left_nor_bg);
		} else {
			firstTab.setVisibility(View.VISIBLE);
			secondTab.setVisibility(View.GONE);
			firstBackImage.setBackgroundResource(R.drawable.tab_left_nor_bg);
			secondBackImage.setBackgroundResource(R.drawable.tab_single_nor_bg);
		}
	}

	/**
	 * Returns true only when the preference daily_day_key equals Utils.getTodayStr().
	 * TarotTypeClickListener uses it to choose between a new draw and the saved card.
	 */
	final boolean hasDrawnToday() {
		String todayStr = Utils.getTodayStr();
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		String savedDayKey = sharedPreferences.getString("daily_day_key", "");
		return savedDayKey.equals(todayStr);
	}
}
