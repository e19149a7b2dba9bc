/*
 * Keeps the saved readings in savedItems, which the adapter wraps directly, so any change shows
 * after notifyDataSetChanged. Loading and saving each run on a new thread, and their result codes
 * come back through handler. Because handler is built on the main thread in onCreate, updateView
 * always runs there. A refresh unbinds the list, clears the items and starts a load, and only code
 * 1 binds the adapter again.
 */
package com.galnovel.zyytarot;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.FatherActivity;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved readings, newest first. A row opens its reading; in edit mode a row tap asks to remove
 * it. The file is read and written on worker threads that report to the handler.
 */
public class TarotSavedSpreadsActivity extends FatherActivity implements Handler.Callback {

	TarotSavedListAdapter adapter = null;
	/** The saved readings, filled by LoadSpreadsRunnable */
	ArrayList<SavedSpreadItem> savedItems = new ArrayList<SavedSpreadItem>();
	/** Every spread in Utils.readAllDivineBeans order; field 1 of a saved reading indexes it */
	List<DivineBean> divineBeans = null;
	/** 0 read failed, 1 loaded (LoadSpreadsRunnable); 2 saved, 3 save failed (SaveSpreadsRunnable) */
	Handler handler;
	/** In edit mode a row tap asks to remove the row */
	boolean editMode = false;
	private ListView listView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.saved_spreads);
		// Handler(Callback) binds to the looper of the thread that builds it, here the main
		// thread, so messages sent from worker threads are handled there.
		handler = new Handler(this);
		divineBeans = Utils.readAllDivineBeans(this);

		findViewById(R.id.topLeftBtnID).setOnClickListener(
				new SpreadsCloseClickListener(this));
		findViewById(R.id.topRightBtnID).setOnClickListener(
				new SpreadsRefreshClickListener(this));
		findViewById(R.id.savedEditBtnID).setOnClickListener(
				new SpreadsEditClickListener(this));
		findViewById(R.id.savedClearBtnID).setOnClickListener(
				new SpreadsClearClickListener(this));
		((TextView) findViewById(R.id.titleTextWWWW)).setText(R.string.menu_saved_text);

		listView = (ListView) findViewById(R.id.savedListViewID);
		listView.setEmptyView(findViewById(R.id.savedEmptyTextID));
		// The adapter must exist before onRefreshClick, because the load result reaches
		// updateView, which uses it.
		adapter = new TarotSavedListAdapter(this);
		onRefreshClick();
	}

	/** Reads the file again; the list is unbound while the worker fills it */
	void onRefreshClick() {
		// Unbinding first keeps the ListView from drawing savedItems while the worker changes it.
		listView.setAdapter(null);
		savedItems.clear();
		new Thread(new LoadSpreadsRunnable(this)).start();
	}

	/**
	 * Starts a save on a new thread; its result comes back as code 2 or 3.
	 */
	void saveSpreads() {
		new Thread(new SaveSpreadsRunnable(this)).start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		updateView(msg.what);
		return true;
	}

	/** Shows the rows after a handler code (0..3) or, with -1, after an edit */
	void updateView(int what) {
		// Only a finished load binds the adapter. Codes 0, 2 and -1 just redraw, and after code 0
		// the list stays unbound, so the empty view shows.
		if (what == 1) {
			listView.setAdapter(adapter);
		} else if (what == 3) {
			PublicUtils.toastInfo(this, R.string.saved_write_fail);
		}
		// This also redraws the remove marks after editMode flips, because getView reads editMode
		// on every bind.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PublicUtils.onPauseAction(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PublicUtils.onResumeAction(this);
	}

	/**
	 * Rows of the saved readings: the spread picture, the name and the saved time, and in edit mode
	 * the remove mark.
	 */
	static class TarotSavedListAdapter extends ArrayAdapter {

		/**
		 * Backed by activity.savedItems itself, not a copy, so the activity changes the rows by
		 * changing that list.
		 */
		TarotSavedListAdapter(TarotSavedSpreadsActivity activity) {
			super(activity, 0, activity.savedItems);
			this.activity = activity;
			inflater = LayoutInflater.from(activity);
			// One listener serves every row; getView tags each row with its position for it.
			clickListener = new SavedItemClickListener(this);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SavedSpreadHolder holder = null;
			// A recycled row already carries its holder, so the views are looked up only once per
			// inflated row.
			if (convertView == null) {
				holder = new SavedSpreadHolder();
				convertView = inflater.inflate(R.layout.saved_spread_item, null);
				holder.matrixImage = (MatrixImageView) convertView
						.findViewById(R.id.savedMatrixImageID);
				holder.titleText = (TextView) convertView.findViewById(R.id.savedTitleID);
				holder.contentText = (TextView) convertView.findViewById(R.id.savedTimeID);
				holder.rightPanel = convertView.findViewById(R.id.savedRemoveID);
				convertView.setTag(holder);
			} else {
				holder = (SavedSpreadHolder) convertView.getTag();
			}
			SavedSpreadItem item = (SavedSpreadItem) getItem(position);
			// Spreads show their reading type, daily cards the first type (Daily Card).
			if (item.matrixType == 1) {
				// A matrixType 1 row needs divineBean set, and its matrix index must fall within
				// IMAGEICON_RES (0 to 4).
				holder.matrixImage.setImageResource(
						Utils.IMAGEICON_RES[item.divineBean.getMatrixIndex()]);
				holder.titleText.setText(item.divineBean.getName());
			} else {
				holder.matrixImage.setImageResource(Utils.IMAGEICON_RES[0]);
				holder.titleText.setText(activity.getResources()
						.getStringArray(R.array.tarot_types)[0]);
			}
			String time = item.savedTime;
			try {
				// The stored 14-digit yyyyMMddHHmmss stamp is shown without seconds; if it does
				// not parse, the raw text is shown instead.
				time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
						new SimpleDateFormat("yyyyMMddHHmmss").parse(time));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			holder.contentText.setText(time);
			// Set on every bind, because recycled rows keep their last visibility.
			holder.rightPanel.setVisibility(activity.editMode ? View.VISIBLE : View.GONE);

			// Rows are reused for other positions, so the position tag is rewritten on every bind.
			convertView.setTag(R.id.item_pos_key, position);
			convertView.setOnClickListener(clickListener);
			return convertView;
		}

		private LayoutInflater inflater;
		private SavedItemClickListener clickListener = null;

		final TarotSavedSpreadsActivity activity;
	}
}
