/*
 * Builds the card detail screen from the intent. The header shows either today's label with a save
 * button or, for a saved record, its saved time. The card image comes from an http URL for
 * downloaded decks and from an asset path otherwise, and a ListView shows the InfoBeanItem rows
 * made by buildInfoItems. saveCard appends the card as one record to spreadsaved.pt under
 * PublicUtils.PIC_DIR.
 */
package com.galnovel.zyytarot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.FatherActivity;
import com.galnovel.publicutils.HttpUtils;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.InfoBeanItem;
import com.galnovel.zyytarot.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows one card (type_key, of the deck cardtypekey): its image, name, position and meanings. A
 * card opened from the saved list (dailyissavedkey 1) shows its saved time instead of the save
 * button.
 */
public class DaliyCardDetailActivity extends FatherActivity {
	LayoutInflater inflater = null;
	CardType cardType = null;
	String cardKind = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.daily_card_detail);
		inflater = LayoutInflater.from(this);

		cardType = (CardType) getIntent().getSerializableExtra("type_key");
		cardKind = getIntent().getStringExtra("cardtypekey");

		TextView titleView = (TextView) findViewById(R.id.titleTextWWWW);
		View saveBtn = findViewById(R.id.save_btn);
		// dailyissavedkey 1 marks a record opened from the saved list; any other value, or none,
		// means a fresh card.
		if (getIntent().getIntExtra("dailyissavedkey", 0) == 1) {
			String savedTime = getIntent().getStringExtra("savedtimekey");
			try {
				// savedtimekey is a 14-digit yyyyMMddHHmmss stamp that is shown as yyyy-MM-dd
				// HH:mm; if it does not parse, the raw string is shown instead.
				savedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat(
						"yyyyMMddHHmmss").parse(savedTime));
			} catch (Exception e) {
				e.printStackTrace();
			}
			titleView.setText(savedTime);
			saveBtn.setVisibility(View.GONE);
		} else {
			titleView.setText(R.string.today_fortune);
			saveBtn.setOnClickListener(new DailySaveClickListener(this));
		}

		// Same image path as the game screen: downloaded decks come over http.
		String picture;
		if (Utils.isSdCard(cardKind)) {
			picture = "http://" + HttpUtils.sDomainName + "/tarot/cards/" + cardKind + "/"
					+ cardType.getStrTag() + ".jpg";
		} else {
			picture = "cards/" + cardKind + "/" + cardType.getStrTag() + ".jpg";
		}
		((TarotView) findViewById(R.id.card_image)).updateTarotImage(this, picture, cardKind,
				cardType.getIsUp());

		ListView listView = (ListView) findViewById(R.id.info_list);
		listView.setAdapter(new InfoListAdapter(this, this, buildInfoItems()));
	}

	private void newItem(ArrayList items, int titleRes, String content) {
		// Looks up the title resource and hands it to the String overload.
		newItem(items, getString(titleRes), content);
	}

	private void newItem(ArrayList items, String title, String content) {
		InfoBeanItem item = new InfoBeanItem();
		item.setTitle(title);
		item.setContent(content);
		items.add(item);
	}

	/**
	 * The rows read the card's array as the game screen's card info does: English arrays hold the
	 * name, the upright and reversed meanings, then the titled entries; Chinese major cards (index
	 * below 22) the name and titled entries; Chinese minor cards a summary, paragraphs and the
	 * upright and reversed texts last.
	 */
	private ArrayList buildInfoItems() {
		ArrayList items = new ArrayList();
		int index = cardType.getCardResIndex();
		boolean isUp = cardType.getIsUp() != 0;
		String[] contents = getResources().getStringArray(Utils.sCardContentRes[index]);
		// zhMinor means Chinese text and an index of 22 or more; it decides both the name row and
		// which meaning rows follow.
		boolean zhMinor = index >= 22 && Utils.sISZH;

		if (zhMinor) {
			// The name is entry number index of the #-separated major_cards string, with each @
			// shown as a space.
			newItem(items, R.string.title_spread_card_name, getString(R.string.major_cards)
					.split("#")[index].replace("@", " "));
		} else {
			newItem(items, R.string.title_spread_card_name, contents[0]);
		}
		newItem(items, R.string.title_position_name,
				getString(isUp ? R.string.position_is_up : R.string.position_is_down));
		if (!Utils.sISZH) {
			// Only English arrays hold the upright and reversed meanings, at entries 1 and 2,
			// picked here by isUp.
			newItem(items, isUp ? R.string.position_is_up_en : R.string.position_is_down_en,
					contents[isUp ? 1 : 2]);
		}

		if (zhMinor) {
			newItem(items, R.string.card_info_big_card_a, contents[0]);
			StringBuffer advice = new StringBuffer();
			// The advice joins entries 1 to length-3 with blank lines. With 6 entries that is
			// entries 1 to 3, leaving entry 4 for upright and entry 5 for reversed.
			for (int i = 1; i < contents.length - 2; i++) {
				advice.append(contents[i]).append("\n\n");
			}
			newItem(items, R.string.info_show_big_card_item_title_yijian, advice.toString());
			if (isUp) {
				newItem(items, R.string.info_show_big_card_item_title_zhengniao,
						contents[contents.length - 2]);
			} else {
				newItem(items, R.string.info_show_big_card_item_title_daoniao,
						contents[contents.length - 1]);
			}
		} else {
			// Offset of the position-dependent entries: 11 reversed, 5 (Chinese) or 4 upright.
			int from = !isUp ? 11 : Utils.sISZH ? 5 : 4;
			// With Chinese upright text, from is 5, so type title 2 reads entry 7; in English,
			// type title i reads entry i. An empty title skips its row but still uses up its
			// offset.
			String[] titles = getResources().getStringArray(R.array.type_array);
			for (int i = 0; i < titles.length; i++) {
				if (!"".equals(titles[i])) {
					newItem(items, titles[i], contents[Utils.sISZH ? i + from : i]);
				}
			}
			titles = getResources().getStringArray(R.array.npc_type_array);
			for (int i = 0; i < titles.length; i++) {
				if (!"".equals(titles[i])) {
					// npc titles read entry i+1 in Chinese and i+from in English, the opposite of
					// the loop above: English upright npc title 0 reads entry 4.
					newItem(items, titles[i], contents[Utils.sISZH ? i + 1 : i + from]);
				}
			}
		}
		return items;
	}

	/** Appends this card to the saved-spreads file as a daily record. */
	void saveCard() {
		// A record is a list of fields joined by one separator character and closed by another:
		// the leading 2 and 0, the time stamp, 1, then the card's index, isUp and strTag.
		StringBuffer record = new StringBuffer("2\u25bd0\u25bd");
		record.append(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		record.append("\u25bd1\u25bd").append(cardType.getCardResIndex());
		record.append("\u25bd").append(cardType.getIsUp());
		record.append("\u25bd").append(cardType.getStrTag()).append("\u25b3");
		Utils.writeStrToFile(PublicUtils.PIC_DIR, "spreadsaved.pt", record.toString(), true);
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
}
