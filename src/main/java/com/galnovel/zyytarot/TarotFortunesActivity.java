/*
 * Shows the daily fortune entries in a list. initViews first fills the fortunes list from two
 * parallel string-array resources, then binds that list to the nested TartorListAdapter. Each row
 * gets an icon from imageResIds by the same index, so the title array can have at most three
 * entries. isDrawnToday compares a date saved in the default SharedPreferences with today's date
 * string from Utils.
 */
package com.galnovel.zyytarot;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.FatherActivity;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.utils.Utils;

import java.util.ArrayList;

/**
 * Shows the list of daily fortune entries.
 */
public class TarotFortunesActivity extends FatherActivity {

	/**
	 * The activity's own inflater; the adapter fetches a separate one from the context.
	 */
	private LayoutInflater inflater = null;
	/** The list view of the fortunes */
	private ListView listView = null;
	private TartorListAdapter adapter = null;
	/** The icon resource ids of the list items */
	private int[] imageResIds = new int[]{R.drawable.ycard1, 
			R.drawable.ycard2, R.drawable.ycard3};
	/** The data of the list view */
	private ArrayList fortunes = null;

	/** Initialize the view options */
	private void initViews() {
		// Runs before the adapter is built, because the adapter is created over the fortunes list.
		loadFortunes();

		inflater = LayoutInflater.from(this);

		ImageView closeBtn = (ImageView) findViewById(R.id.topLeftBtnID);
		closeBtn.setOnClickListener(new FinishClickListener(
				TarotFortunesActivity.this));

		TextView titleView = (TextView) findViewById(R.id.titleTextWWWW);
		titleView.setText( R.string.today_fortune );

		listView = (ListView) findViewById(R.id.fortuneListViewID);

		adapter = new TartorListAdapter(TarotFortunesActivity.this,
				TarotFortunesActivity.this, fortunes);
		listView.setAdapter(adapter);
	}

	/** Load fortune data from the string array resource */
	private void loadFortunes() {
		// titles and contents are parallel arrays, and title i pairs with content i.
		String[] titles = getResources().getStringArray(R.array.daily_titles);
		String[] contents = getResources().getStringArray(
				R.array.daily_contents);
		try {
			fortunes = new ArrayList();
			for (int i = 0; i < titles.length; i++) {
				FortuneItem fortune = new FortuneItem(this);
				fortune.title = titles[i];
				// If contents is shorter than titles, or there are more than three titles, an
				// index exception stops the loop. The catch keeps the entries already added.
				fortune.content = contents[i];
				fortune.imageRes = imageResIds[i];
				fortunes.add(fortune);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/** Check whether user has draw card today */
	final boolean isDrawnToday () {
		String today = Utils.getTodayStr();
    	SharedPreferences settings = 
    		PreferenceManager.getDefaultSharedPreferences(this);
    	// With no date stored yet, the default empty string is compared with today.
    	String lastDate = settings.getString("daily_day_key", "");
    	if (lastDate.equals(today)) {
	        return true;
	    }
    	return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.daily_card_result);

		initViews();
	}
	
	@Override
	protected void onPause () {
		super.onPause();
		PublicUtils.onPauseAction(this);
	}
	
	@Override
	protected void onResume () {
		super.onResume();
		PublicUtils.onResumeAction(this);
	}

	/**
	 * Binds FortuneItem rows to list cells with a view holder. It reads everything through
	 * getItem, so it shows the list it was given in the constructor.
	 */
	public static class TartorListAdapter extends ArrayAdapter {

		public TartorListAdapter(TarotFortunesActivity activity, Context context, ArrayList fortunes) {
			super(context, 0, fortunes);
		    this.activity = activity;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.context = context;
	        // One listener for all rows; the row comes from the R.id.daily_key tag set in getView.
	        clickListener = new DailyCardClickListener (
	        		this);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// holds the view objects
			ViewHolder holder = null;
			// check to see if this view has been inflated already
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.grid_item_community,
						null);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.itemIconId);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.itemTitleId);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.itemAbstId);
				holder.arrowView = convertView
						.findViewById(R.id.arrowIconId);
				holder.lineView = convertView
						.findViewById(R.id.topSeparatorId);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Visibility is set on every call because cells are recycled; without the else branch,
			// a cell reused from row 0 would keep its top line further down the list.
			if (position == 0)
				holder.lineView.setVisibility(View.VISIBLE);
			else 
				holder.lineView.setVisibility(View.GONE);
			holder.icon.setBackgroundResource(((FortuneItem) getItem(position)).imageRes);
			holder.titleView
					.setText(((FortuneItem) getItem(position)).title);
			holder.contentView
					.setText(((FortuneItem) getItem(position)).content);

			// The position goes in a keyed slot, so the holder in the plain tag stays intact.
			convertView.setTag(R.id.daily_key, position);
			convertView.setOnClickListener(clickListener);
			return convertView;
		}

	        private LayoutInflater inflater;
	        private Context context = null;
	        private DailyCardClickListener clickListener = null;


		/**
		 * The owning activity, stored by the constructor.
		 */
		final TarotFortunesActivity activity;
	}
}
