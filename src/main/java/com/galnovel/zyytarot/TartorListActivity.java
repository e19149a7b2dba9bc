/*
 * Reads every spread of one reading type from assets, sorts the spreads and the positions inside
 * each, and lists them. The sorting works on the beans' own lists before the adapter is built, so
 * the rows and their positions follow that order. matrixIndex comes from the intent and picks the
 * folder, the title string and the row icon, so it must lie in 0 to 4.
 */
package com.galnovel.zyytarot;

import android.content.Context;
import android.os.Bundle;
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
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.utils.Utils;

import java.util.Collections;
import java.util.List;

/**
 * Lists the spreads of one reading type; a row starts the reading of that spread.
 */
public class TartorListActivity extends FatherActivity {

	/** The deck the readings use */
	String cardType = null;
	/** Index into Utils.sMatrixDirName, the reading type */
	int matrixIndex = 1;
	/** The spreads of the reading type, by index */
	List divineBeans = null;
	private TartorListAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tartor_list);

		cardType = getIntent().getStringExtra("cardtypekey");
		// Without the extra, the reading type is 1, the second entry of tarot_types.
		matrixIndex = getIntent().getIntExtra("tartortypekey", 1);

		divineBeans = Utils.readDivineBeans(this, matrixIndex);
		// Sorts in place the list that readDivineBeans returned, replacing the AssetManager.list
		// order.
		Collections.sort(divineBeans, new DivineIndexComparator(this));
		for (int i = 0; i < divineBeans.size(); i++) {
			// getCards returns the bean's own list, so this reorders the positions each bean
			// keeps.
			Collections.sort(((DivineBean) divineBeans.get(i)).getCards(),
					new ListCardIndexComparator(this));
		}

		findViewById(R.id.topLeftBtnID).setOnClickListener(
				new ListCloseClickListener(this));
		((TextView) findViewById(R.id.titleTextWWWW)).setText(getResources()
				.getStringArray(R.array.tarot_types)[matrixIndex]);

		// The activity is passed twice: once for its matrixIndex, and once as the Context used to
		// inflate rows.
		adapter = new TartorListAdapter(this, this, divineBeans);
		((ListView) findViewById(R.id.tartorListViewID)).setAdapter(adapter);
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
	 * Rows of the spreads: icon of the reading type, name, and the titles of the positions in order.
	 */
	public static class TartorListAdapter extends ArrayAdapter {

		public TartorListAdapter(TartorListActivity tartorListActivity, Context context, List divineBeans) {
			super(context, 0, divineBeans);
			activity = tartorListActivity;
			inflater = LayoutInflater.from(context);
			// One listener serves all rows, each tagged with its position in getView.
			clickListener = new ListItemClickListener(this);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemHolder holder = null;
			if (convertView == null) {
				holder = new ListItemHolder();
				convertView = inflater.inflate(R.layout.grid_item_community, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.itemIconId);
				holder.titleText = (TextView) convertView.findViewById(R.id.itemTitleId);
				holder.contentText = (TextView) convertView.findViewById(R.id.itemAbstId);
				convertView.setTag(holder);
			} else {
				holder = (ListItemHolder) convertView.getTag();
			}
			DivineBean bean = (DivineBean) getItem(position);
			// Every row shows the same icon, the one for the reading type, not one per spread.
			holder.icon.setBackgroundResource(Utils.IMAGEICON_RES[activity.matrixIndex]);
			holder.titleText.setText(bean.getName());
			// Joins the position titles with a comma and a space: titles Past, Present and Future
			// give "Past, Present, Future".
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < bean.getCards().size(); i++) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				sb.append(bean.getCards().get(i).getBiaoti());
			}
			holder.contentText.setText(sb.toString());

			// Rewritten on every bind because a recycled row may have shown another position.
			convertView.setTag(R.id.item_pos_key, position);
			convertView.setOnClickListener(clickListener);
			return convertView;
		}

		private LayoutInflater inflater;
		private ListItemClickListener clickListener = null;

		final TartorListActivity activity;
	}
}
