/*
 * Builds an info panel for a tapped tarot card and shows it through InfoShowUtils. The tapped view
 * carries its list position under a tag id and the image path as its plain tag. The position picks
 * both the card item from the fragment's list and the content string array from Utils. A header
 * row holds the card name. It is followed either by titled rows that pair detail titles with
 * content, or, for a card that is not upright in Chinese mode, by two summary rows.
 */
package com.galnovel.zyytarot.views;

import android.view.View;

import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.beans.InfoBean;
import com.galnovel.zyytarot.beans.InfoBeanItem;
import com.galnovel.zyytarot.utils.InfoShowUtils;
import com.galnovel.zyytarot.utils.Utils;

class CardInfoClickListener implements View.OnClickListener {
	final TarotCardsFragment fragment;

	CardInfoClickListener(TarotCardsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag(R.id.tartor_list_item_tag);
		String imagePath = (String) v.getTag();
		CardItem cardItem = (CardItem) fragment.cardItems.get(position);

		InfoBean infoBean = new InfoBean();
		InfoBeanItem headerItem = new InfoBeanItem();

		headerItem.setTitle(fragment.getActivity().getResources().getString(R.string.tarot_name_label));
		headerItem.setContent(cardItem.name);
		infoBean.setIsUp(1);
		infoBean.setCardType(cardItem.cardType);
		infoBean.setImageUrl(imagePath);
		infoBean.getInfoItems().add(headerItem);

		// Utils.sCardContentRes is indexed by the same list position, so its order must match
		// fragment.cardItems.
		String[] resultStrings = fragment.getActivity().getResources()
				.getStringArray(Utils.sCardContentRes[position]);

		// Upright cards, and any card when not in Chinese mode, get the full titled layout. Only a
		// card that is not upright in Chinese mode takes the shorter two-row form.
		if (cardItem.isUp == 1 || Utils.sISZH == false) {
			String[] itemTitles = fragment.getActivity().getResources()
					.getStringArray(R.array.tartor_details_titles);
			// Each non-empty title takes the content at the same index, so resultStrings must be
			// at least as long as itemTitles.
			for (int i = 0; i < itemTitles.length; i++) {
				String title = itemTitles[i];
				if (title != null && !"".equals(title)) {
					InfoBeanItem infoBeanItem = new InfoBeanItem();
					infoBeanItem.setTitle(title);
					infoBeanItem.setContent(resultStrings[i]);
					infoBean.getInfoItems().add(infoBeanItem);
				}
			}
		} else {
			InfoBeanItem infoBeanItem = new InfoBeanItem();
			infoBeanItem.setTitle(fragment.getActivity().getResources().getString(R.string.dailycard_notup_title));
			infoBeanItem.setContent(resultStrings[0]);
			infoBean.getInfoItems().add(infoBeanItem);

			StringBuffer sBuffer = new StringBuffer();
			// Joins entries 1 through length minus 3, skipping entry 0 (used above) and the last
			// two. For example, a 6-entry array contributes entries 1, 2 and 3, each followed by a
			// blank line.
			for (int i = 1; i < resultStrings.length - 2; i++) {
				sBuffer.append(resultStrings[i]);
				sBuffer.append("\n\n");
			}

			infoBeanItem = new InfoBeanItem();
			infoBeanItem.setTitle(fragment.getActivity().getResources().getString(R.string.dailycard_notup_title2));
			infoBeanItem.setContent(sBuffer.toString());
			infoBean.getInfoItems().add(infoBeanItem);
		}

		new InfoShowUtils(fragment.getActivity()).showInfo(infoBean);
	}
}
