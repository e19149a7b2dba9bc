/*
 * Turns a tap on a card view into a details dialog. The view carries its card position under the
 * cardId tag and an image url as its plain tag. That position picks both the activity's card entry
 * and the string-array resource of section texts. An InfoBean gets the card's own content as the
 * first item, then one item per non-empty tag title, and is handed to InfoShowUtils to display.
 */
package com.galnovel.zyytarot;

import android.view.View;

import com.galnovel.zyytarot.beans.InfoBean;
import com.galnovel.zyytarot.beans.InfoBeanItem;
import com.galnovel.zyytarot.utils.InfoShowUtils;
import com.galnovel.zyytarot.utils.Utils;

class TarotCardClickListener implements View.OnClickListener {

	final TarotDisplayActivity activity;

	TarotCardClickListener(TarotDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag(R.id.cardId);
		String url = (String) v.getTag();
		TarotCard card = (TarotCard) activity.cardItems.get(index);

		InfoBean bean = new InfoBean();
		String[] contents = activity.getResources().getStringArray(
				Utils.sCardContentRes[index]);

		String[] tags = null;
		// Orientation 1 picks the um_tag_list_up titles; any other value, including the default 0,
		// picks um_tag_list.
		if (card.orientation == 1) {
			tags = activity.getResources()
					.getStringArray(R.array.um_tag_list_up);
		} else {
			tags = activity.getResources().getStringArray(R.array.um_tag_list);
		}

		InfoBeanItem item = new InfoBeanItem();
		item.setTitle(activity.getResources().getString(
				R.string.content_title_mean));
		item.setContent(card.content);
		bean.setIsUp(1);
		bean.setCardType(card.cardType);
		bean.setImageUrl(url);
		bean.getInfoItems().add(item);
		// Title i pairs with contents[i]; null or empty titles are skipped, so their content
		// entries never appear.
		for (int i = 0; i < tags.length; i++) {
			String tag = tags[i];
			if (tag != null && !"".equals(tag)) {
				InfoBeanItem subItem = new InfoBeanItem();
				subItem.setTitle(tag);
				subItem.setContent(contents[i]);
				bean.getInfoItems().add(subItem);
			}
		}
		new InfoShowUtils(activity).showInfo(bean);
	}
}
