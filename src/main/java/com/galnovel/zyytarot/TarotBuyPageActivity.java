/*
 * Shows an explanation page for the card kinds and opens a dialog that lists every kind in a grid.
 * onCreate calls initViews, which calls loadKinds. loadKinds turns each folder under the "cards"
 * asset directory into a KindBean and reads that kind's display name from its own .info file. The
 * kind count then fills the explanation texts. showBuyDialog later wraps the same kindList in a
 * TarotBuyPageActivity$TartorAllKindsListAdapter, which is why the list is kept in a field.
 */
package com.galnovel.zyytarot;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovel.publicutils.FatherActivity;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.KindBean;
import com.galnovel.zyytarot.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Page that explains the card kinds and lists all of them.
 */
public class TarotBuyPageActivity extends FatherActivity {

	static final int REQUEST_CODE = 10001;
	private int selectedPosition = -10;
	/** This list store all of the card types */
	private ArrayList kindList = null;
	/**
	 * Stays null until showBuyDialog runs, and is replaced each time the dialog opens.
	 */
	private TarotBuyPageActivity$TartorAllKindsListAdapter adapter = null;

	/** Initialize view events */
	private void initViews() {
		findViewById(R.id.topLeftBtnID).setOnClickListener(
				new BuyPageCloseClickListener(TarotBuyPageActivity.this));

		TextView titleView = (TextView) findViewById(R.id.titleTextWWWW);
		titleView.setText(R.string.bet_tarot_str);

		markStep(1);
		markStep(2);

		TextView btn = (TextView) findViewById(R.id.currentPriceTextID);
		btn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		btn.setOnClickListener(new BuyPageActionClickListener(
				TarotBuyPageActivity.this));

		// Must run before the texts below, because they read kindList.size().
		loadKinds();

		TextView markt1, markt2, markt3;
		markt1 = (TextView) findViewById(R.id.markt1);
		markt2 = (TextView) findViewById(R.id.markt2);
		markt3 = (TextView) findViewById(R.id.markt3);
		SpannableString span1 = new SpannableString(getResources().getString(
				R.string.buy_exp_1));
		SpannableString span2 = new SpannableString(getResources().getString(
				R.string.buy_exp_2));
		String exp3Format = getResources().getString(R.string.buy_exp_3_new);
		// The format string receives the kind count twice, for example 5 and 5 when five kind
		// folders exist.
		String exp3Text = String.format(exp3Format, kindList.size(), kindList.size());
		SpannableString span3 = new SpannableString(exp3Text);
		// Enlarges the first two characters 2.5 times; every explanation string needs at least two
		// characters, or setSpan throws.
		span1.setSpan(new RelativeSizeSpan(2.5f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span2.setSpan(new RelativeSizeSpan(2.5f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span3.setSpan(new RelativeSizeSpan(2.5f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		markt1.setText(span1);
		markt2.setText(span2);
		markt3.setText(span3);
		
		((TextView) findViewById(R.id.cardNumTextID)).setText(String.format(
				getResources().getString(R.string.card_nums),
				Integer.valueOf(kindList.size())));
	}

	/**
	 * Look up the marker view of the given step
	 * 
	 * @param i
	 */
	private void markStep(int i) {
		if (i == 1)
			findViewById(R.id.markNum1);
		else if (i == 2)
			findViewById(R.id.markNum2);
	}

	private void loadKinds() {
		kindList = new ArrayList();
		// /save every kind info into the kindList
		try {
			// Each entry directly under "cards" is treated as one kind, and the entry's name
			// becomes kindDirName.
			String[] fArray = getResources().getAssets().list("cards");
			for (int i = 0; i < fArray.length; i++) {
				KindBean k = new KindBean();
				k.kindDirName = fArray[i];
				// The kind is added before its .info file is read. If the read throws, this kind
				// stays in the list without a name, and the folders after it are skipped because
				// the catch sits outside the loop.
				kindList.add(k);
				StringBuffer sb = new StringBuffer();
				// The info file carries the folder's name, for example "cards/deckA/deckA.info".
				sb.append("cards/").append(k.kindDirName).append("/")
						.append(k.kindDirName).append(".info");
				InputStreamReader isr = new InputStreamReader(getResources()
						.getAssets().open(sb.toString()));
				BufferedReader br = new BufferedReader(isr);
				String line = null;
				StringBuffer text = new StringBuffer();
				while ((line = br.readLine()) != null)
					text.append(line);
				br.close();
				// Only the part before the first "△" is used here. That part is split on "#", and
				// "A#B" gives inners {"A", "B"}: A is used when Utils.sISZH is set, with toLong
				// applied when PublicUtils.YUYAN is 0, and B is used otherwise.
				String[] temps = text.toString().split("△");
				if (temps != null && temps.length > 0) {
					String[] inners = temps[0].split("#");
					// With fewer than two "#" fields, kindName is not set.
					if (inners != null && inners.length > 1) {
						if (Utils.sISZH){
						    if (PublicUtils.YUYAN == 0){
						        k.kindName = PublicUtils.toLong(inners[0]);
						    }else
						        k.kindName = inners[0];
							
						}else
							k.kindName = inners[1];
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Called from initViews, where the adapter does not yet exist, so the notify step below is
		// skipped.
		refreshAdapter();
	}

	/** Show a Dialog which lists all of the card kinds */
	final void showBuyDialog() {
		final Dialog dialog = new Dialog(this, R.style.kindDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_list);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams layoutPar = dialog
				.getWindow().getAttributes();
		// Sizes the dialog to 90% of the stored screen size; the multiply runs before the integer
		// divide, so 1080 becomes 972.
		layoutPar.width = ((Utils.SCREEN_WIDTH) * 9) / 10;
		layoutPar.height = ((Utils.SCREEN_HEIGHT) * 9) / 10;

		TextView titleText = (TextView) dialog.findViewById(R.id.dialogTitleID);
		GridView lv = (GridView) dialog.findViewById(R.id.dialogListViewID);
		// A new adapter is built each time over the shared kindList, so the grid reflects whatever
		// loadKinds collected.
		adapter = new TarotBuyPageActivity$TartorAllKindsListAdapter(this, TarotBuyPageActivity.this,
				kindList);
		lv.setAdapter(adapter);

		// Tapping the title closes the dialog, and so does a touch outside it, because of
		// setCanceledOnTouchOutside.
		titleText.setOnClickListener(new DialogDismissClickListener(this,
				dialog));
		dialog.show();
	}

	/** Refresh the adapter of the kind list */
	private void refreshAdapter() {
		if (kindList != null) {
			ArrayList buyed = new ArrayList();
			for (int i = 0; i < kindList.size(); i++) {
				KindBean kind = (KindBean) kindList.get(i);
			}
			kindList.removeAll(buyed);
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tarot_explanation_page);

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PublicUtils.onResumeAction (this);
	}
	
	@Override
	protected void onPause () {
	    super.onPause();
	    PublicUtils.onPauseAction(this);
	}
}
