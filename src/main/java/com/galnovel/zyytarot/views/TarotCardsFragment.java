/*
 * Builds the card grid. onCreateView reads the current deck's info file from assets, turns each
 * entry into a CardItem and attaches the adapter. The file is read whole with its line breaks
 * dropped, then split into sections, entries and names.
 */
package com.galnovel.zyytarot.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The 78 cards of the current deck, read from its .info in the order of Utils.sCardContentRes;
 * tapping a card shows its meanings.
 */
public class TarotCardsFragment extends Fragment {
	LayoutInflater inflater = null;
	/**
	 * A raw list shared with the adapter, which casts each item back to CardItem.
	 */
	List cardItems = new ArrayList();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		GridView gridView = (GridView) inflater.inflate(R.layout.tarot_cards, container, false);
		StringBuffer path = new StringBuffer("cards/");
		// For an sTarotKind of "x", this gives "cards/x/x.info".
		path.append(Utils.sTarotKind).append("/").append(Utils.sTarotKind).append(".info");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity()
					.getAssets().open(path.toString()), "UTF-8"));
			StringBuffer text = new StringBuffer();
			String line = null;
			while ((line = reader.readLine()) != null) {
				text.append(line);
			}
			reader.close();
			// Section 1 holds the 22 big cards, section 2 the 56 small ones, as "chinese@english".
			String[] sections = text.toString().split("△");
			// Only sections 1 and 2 are read; the text before the first marker, section 0, is
			// skipped.
			for (int i = 1; i <= 2; i++) {
				String[] cards = sections[i].split("#");
				for (int j = 0; j < cards.length; j++) {
					String[] names = cards[j].split("@");
					CardItem item = new CardItem(this);
					item.name = Utils.sISZH ? names[0] : names[1];
					item.cardType = Utils.sTarotKind + (i == 1 ? "/big" : "/small");
					// The image name always comes from the English half, names[1], whatever the
					// display language, giving for example "cards/x/big/<english name>.jpg".
					item.imagePath = "cards/" + item.cardType + "/" + names[1] + ".jpg";
					// 大牌的文字有完整的条目
					item.isUp = i == 1 ? 1 : 0;
					cardItems.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		gridView.setAdapter(new TarotCardsFragment$TarotCardsAdapter(this));
		return gridView;
	}
}
