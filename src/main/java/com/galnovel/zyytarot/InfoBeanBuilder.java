/*
 * Builds the info panel for a tapped card and passes it to InfoShowUtils. In display mode 0 it
 * fills rows from a title array: the card's index with the total card count, its heading, and its
 * content. In any other mode it reads the card type's own string array through
 * Utils.sCardContentRes. It then adds rows for the question, name, description, orientation and
 * attributes, picking array indices by language and orientation.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.beans.CardBean;
import com.galnovel.zyytarot.beans.InfoBean;
import com.galnovel.zyytarot.beans.InfoBeanItem;
import com.galnovel.zyytarot.utils.InfoShowUtils;
import com.galnovel.zyytarot.utils.Utils;

class InfoBeanBuilder implements Runnable {
	final TarotMatrixDetailActivity activity;
	private final CardBean bean;
	private final CardSprite sprite;
	
	InfoBeanBuilder(TarotMatrixDetailActivity activity,
			CardBean bean, CardSprite sprite) {
		this.activity = activity;
		this.bean = bean;
		this.sprite = sprite;
	}
	
	@Override
	public void run() {
		InfoBean infoBean = new InfoBean();
		if (activity.displayMode == 0) {
			// 一般展示
			
			String[] splits = activity.getResources().getStringArray( 
					R.array.array_card_info_title);
			for (int i = 0; i < splits.length; i++) {
				String str = splits[i];
				// A skipped title still advances i, so each index keeps its role: 0 is the
				// position row, 1 the heading, 2 the content. Any later title gets empty content.
				if (null == str || "".equals(str))
					continue;
				
				InfoBeanItem beanItem = new InfoBeanItem();
				beanItem.setTitle(str);
				
				StringBuffer sb = new StringBuffer();
				if (i == 0) {
					sb.append(bean.getCardIndex()).append(" (");
					sb.append(activity.getResources().getString(
							R.string.of_card_chosen));
					// Chinese puts no space after the count; other languages get one.
					if (Utils.sISZH) {
						sb.append(activity.divineBean.getCards()
								.size());
					} else {
						sb.append(activity.divineBean.getCards()
								.size()).append(" ");
					}
					sb.append(activity.getResources().getString(
							R.string.cards_to_be_reveal));
					sb.append(")");
				} else if (i == 1) {
					sb.append(bean.getBiaoti());
				} else if (i == 2) {
					sb.append(bean.getContent());
				}
				
				beanItem.setContent(sb.toString());
				infoBean.getInfoItems().add(beanItem);
			}
			
		} else {
			StringBuffer picUrlBuf = new StringBuffer();
			// A card type tag T gives the path cards/Original Rider/T.jpg.
			picUrlBuf.append("cards/Original Rider/");
			picUrlBuf.append(sprite.getCardType().getStrTag()).append(".jpg");

			String picUrl = picUrlBuf.toString();

			// splits[0] serves as the card name. In non-Chinese text, splits[1] and splits[2] give
			// the upright and reversed meanings.
			String[] splits = activity.getResources()
					.getStringArray(
							Utils.sCardContentRes[sprite.getCardType()
									.getCardResIndex()]);

			InfoBeanItem tmpBeanItem = null;

			// Card Name
			InfoBeanItem nameItem = new InfoBeanItem();
			nameItem
					.setTitle(activity.getResources()
							.getString(
									R.string.title_spread_card_name));
			// For resource index 22 and up in Chinese, the name is entry [index] of major_cards
			// split on '#', with each '@' shown as a space.
			if (sprite.getCardType().getCardResIndex() >= 22
					&& Utils.sISZH) {
				nameItem.setContent(new StringBuffer().append(activity
						.getResources()
						.getString(
									R.string.major_cards).split("#")[sprite
						.getCardType().getCardResIndex()]
						.replace("@", " ")).toString());
			} else {
				nameItem.setContent(splits[0]);
			}
			infoBean.setIsUp(sprite.getCardType()
					.getIsUp()); // 0表示，逆位；1表示，正位
			infoBean.setCardType("Original Rider");
			infoBean.setImageUrl(picUrl);

			tmpBeanItem = new InfoBeanItem();
			tmpBeanItem
					.setTitle(activity.getResources()
							.getString(
									R.string.title_spread_card_divine));
			// The question row is added before the name row, even though the name item was built
			// first.
			tmpBeanItem.setContent(activity.divineQuestion);
			infoBean.getInfoItems().add(tmpBeanItem);
			infoBean.getInfoItems().add(nameItem);

			// Card Description
			tmpBeanItem = new InfoBeanItem();
			tmpBeanItem
					.setTitle(activity.getResources()
							.getString(
									R.string.title_spread_card_description));
			tmpBeanItem
					.setContent(activity.divineBean.getCards()
							.get(sprite.getCardIndexInDivineBean())
							.getContent());
			infoBean.getInfoItems().add(tmpBeanItem);

			// Card Position
			tmpBeanItem = new InfoBeanItem();
			tmpBeanItem
					.setTitle(activity.getResources()
							.getString(
									R.string.title_spread_card_position));
			if (sprite.getCardType().getIsUp() == 0) {
				tmpBeanItem.setContent(activity.getResources()
						.getString(R.string.card_position_down));
			} else {
				tmpBeanItem.setContent(activity.getResources()
						.getString(
								R.string.card_position_up));
			}
			infoBean.getInfoItems().add(tmpBeanItem);

			// 非中文时显示正位或逆位的解释
			if (!Utils.sISZH) {
				// Only non-Chinese text gets this row: isUp 0 takes splits[2], and any other value
				// takes splits[1].
				tmpBeanItem = new InfoBeanItem();
				if (sprite.getCardType().getIsUp() == 0) {
					tmpBeanItem.setTitle(activity.getResources()
							.getString(R.string.position_is_down_en));
					tmpBeanItem.setContent(splits[2]);
				} else {
					tmpBeanItem.setTitle(activity.getResources()
							.getString(R.string.position_is_up_en));
					tmpBeanItem.setContent(splits[1]);
				}
				infoBean.getInfoItems().add(tmpBeanItem);
			}

			// Card Attribute
			int offset = 0;
			// offset sets where the attribute rows start in splits. Reversed uses 11 in both
			// languages; upright uses 5 in Chinese and 4 otherwise.
			if (sprite.getCardType().getIsUp() == 0) {
				// 逆位
				if (Utils.sISZH) {
					offset = 8 + 3;
				} else {
					offset = 8 + 3;
				}
			} else {
				if (Utils.sISZH) {
					offset = 1 + 4;
				} else {
					offset = 1 + 3;
				}
			}

			// 增加对大阿卡纳的处理
			if (sprite.getCardType().getCardResIndex() >= 22
					&& Utils.sISZH) {
				tmpBeanItem = new InfoBeanItem();
				tmpBeanItem
						.setTitle(activity.getResources()
								.getString(R.string.card_info_big_card_a));
				tmpBeanItem.setContent(splits[0]);
				infoBean.getInfoItems().add(tmpBeanItem);

				StringBuffer keywords = new StringBuffer();
				// Keywords are the entries after the first, excluding the last two, each followed
				// by a blank line; with 6 entries that is splits[1] to splits[3].
				for (int i = 1; i < splits.length - 2; i++) {
					keywords.append(splits[i]);
					keywords.append("\n\n");
				}

				tmpBeanItem = new InfoBeanItem();
				tmpBeanItem
						.setTitle(activity.getResources()
								.getString(
										R.string.card_interaction_keywords_title));
				tmpBeanItem.setContent(keywords.toString());
				infoBean.getInfoItems().add(tmpBeanItem);

				// 逆位取最后一项，正位取倒数第二项
				tmpBeanItem = new InfoBeanItem();
				if (sprite.getCardType().getIsUp() == 0) {
					// 逆位
					tmpBeanItem
							.setTitle(activity.getResources()
									.getString(
											R.string.card_select_item_attr_position_reverse_title));
					// With 6 entries, reversed shows splits[5] and upright shows splits[4].
					tmpBeanItem.setContent(splits[splits.length - 1]);
				} else {
					tmpBeanItem
							.setTitle(activity.getResources()
									.getString(
											R.string.card_select_item_attr_position_normal_title));
					tmpBeanItem.setContent(splits[splits.length - 2]);
				}

				infoBean.getInfoItems().add(tmpBeanItem);

			} else {
				String[] titles = activity.getResources()
						.getStringArray(
								R.array.array_card_select_right_item_title);
				for (int i = 0; i < titles.length; i++) {
					String str = titles[i];
					if (null == str || "".equals(str))
						continue;

					tmpBeanItem = new InfoBeanItem();
					tmpBeanItem.setTitle(str);

					if (Utils.sISZH) {
						// Chinese applies offset to this first list: upright, title index 2 reads
						// splits[7]. Other languages read splits[i] directly.
						tmpBeanItem.setContent(splits[i + offset]);
					} else {
						tmpBeanItem.setContent(splits[i]);
					}

					infoBean.getInfoItems().add(tmpBeanItem);
				}

				titles = activity.getResources()
						.getStringArray(
								R.array.array_card_select_right_item_title2);
				for (int i = 0; i < titles.length; i++) {
					String str = titles[i];
					if (null == str || "".equals(str))
						continue;

					tmpBeanItem = new InfoBeanItem();
					tmpBeanItem.setTitle(str);

					if (Utils.sISZH) {
						// The languages swap here: Chinese reads splits[i + 1], others splits[i +
						// offset]. For example, reversed with i 0 reads splits[11].
						tmpBeanItem.setContent(splits[i + 1]);
					} else {
						tmpBeanItem.setContent(splits[i + offset]);
					}

					infoBean.getInfoItems().add(tmpBeanItem);
				}
			}
		}

		// A new InfoShowUtils is created each time, once all rows are in.
		new InfoShowUtils(activity).showInfo(infoBean);
	}
}
