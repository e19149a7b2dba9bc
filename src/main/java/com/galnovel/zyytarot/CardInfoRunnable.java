/*
 * Builds the explanation page for one dealt card and hands it to InfoShowUtils for display. It
 * chooses an image path, loads the card's string array by resource index, and appends titled
 * InfoBeanItem entries in a fixed order: the name or first line, the reading's summary from
 * divineBean, the upright or reversed position, and then the per-topic texts. Which array slots
 * feed which item depends on Utils.sISZH, the card's up flag and whether the resource index is 22
 * or more.
 */
package com.galnovel.zyytarot;

import com.galnovel.publicutils.HttpUtils;
import com.galnovel.zyytarot.beans.InfoBean;
import com.galnovel.zyytarot.beans.InfoBeanItem;
import com.galnovel.zyytarot.utils.InfoShowUtils;
import com.galnovel.zyytarot.utils.Utils;

class CardInfoRunnable implements Runnable {
	
	private final CardSprite sprite;
	CardInfoRunnable(TarotGameActivity tarotGameActivity, CardSprite sprite) {
		this.activity = tarotGameActivity;
		this.sprite = sprite;
	}

	@Override
		public void run() {
			//根据cardsprite中的信息显示对应的解说
			StringBuffer cardBuffer = null;
			if(Utils.isSdCard(activity.cardKind)){
				cardBuffer = new StringBuffer("http://");
				cardBuffer.append(HttpUtils.sDomainName).append("/tarot/cards/");
				cardBuffer.append(activity.cardKind).append("/");
				cardBuffer.append(sprite.getCardType().getStrTag()).append(".jpg");
			}else{
				cardBuffer = new StringBuffer("cards/");
				cardBuffer.append(activity.cardKind).append("/");
				cardBuffer.append(sprite.getCardType().getStrTag()).append(".jpg");
			}
			
			
			String cardPicture = cardBuffer.toString(); 
			
			// Later reads index into this array with fixed offsets, up to 11 plus the type
			// position, so its length must cover every slot the chosen branch uses.
			String[] contentArray = activity.getResources().getStringArray(Utils.sCardContentRes[sprite.getCardType().getCardResIndex()]);
			
			InfoBeanItem beanItem;
			InfoBean bean = new InfoBean();
			beanItem = new InfoBeanItem();
			beanItem.setTitle(activity.getResources().getString(R.string.info_show_common_three_card_info));
			// For Chinese with index 22 or more, the first item shows the card's major_cards name
			// ('@' shown as a space) instead of contentArray[0].
			if(sprite.getCardType().getCardResIndex() >= 22 && Utils.sISZH){
				StringBuffer tipBuffer = new StringBuffer();
				// major_cards is one '#'-separated string indexed by resource index, so it needs
				// at least index+1 segments.
				tipBuffer.append(activity.getResources().getString(R.string.major_cards).split("#")[sprite.getCardType().getCardResIndex()].replace("@", " "));
				beanItem.setContent(tipBuffer.toString());
			}else{
				beanItem.setContent(contentArray[0]);
			}
			
			bean.setIsUp(sprite.getCardType().getIsUp());//逆位为0
			bean.setCardType(activity.cardKind);//卡片的类型
			bean.setImageUrl(cardPicture);//卡片的图片路径
			bean.getInfoItems().add(beanItem);
			
			/**
			 * 缩略内容
			 */
			beanItem = new InfoBeanItem();
			beanItem.setTitle(activity.getResources().getString(R.string.info_show_common_three_card_info_content));//概要
			// The summary comes from the divination result at the sprite's position in divineBean,
			// not from the card's resource array.
			beanItem.setContent(activity.divineBean.getCards().get(sprite.getCardIndexInDivineBean()).getContent());
			bean.getInfoItems().add(beanItem);
			
			/**
			 * 牌位
			 */
			beanItem = new InfoBeanItem();
			beanItem.setTitle(activity.getResources().getString(R.string.title_position_name));//牌的位置
			// An up flag of 0 means reversed; any other value is treated as upright.
			if(sprite.getCardType().getIsUp() == 0){
				beanItem.setContent(activity.getResources().getString(R.string.position_is_down));
			}else{
				beanItem.setContent(activity.getResources().getString(R.string.position_is_up));
			}
			bean.getInfoItems().add(beanItem);
			
			// Non-Chinese readings get an extra item: element 2 of the array for reversed, element
			// 1 for upright.
			if(!Utils.sISZH){
				beanItem = new InfoBeanItem();
				if(sprite.getCardType().getIsUp() == 0){
					beanItem.setTitle(activity.getResources().getString(R.string.position_is_down_en));
					beanItem.setContent(contentArray[2]);
				}else{
					beanItem.setTitle(activity.getResources().getString(R.string.position_is_up_en));
					beanItem.setContent(contentArray[1]);
				}
				bean.getInfoItems().add(beanItem);
			}
			
			//内容数组中的起始偏移
			int from;
			// from is the start of the topic texts: 11 for reversed in either language, 5 for
			// upright Chinese, 4 for upright English.
			if(sprite.getCardType().getIsUp() == 0){
				if(Utils.sISZH){
					from = 11;
				}else{
					from = 11;
				}
			}else{
				if(Utils.sISZH){//中文
					from = 5;
				}else{//英文
					from = 4;
				}
			}
			
			// Chinese cards with resource index 22 or more use a different layout: element 0, then
			// the middle elements joined, then the last element (reversed) or the second-to-last
			// (upright).
			if(sprite.getCardType().getCardResIndex() >= 22 && Utils.sISZH){
				beanItem = new InfoBeanItem();
				beanItem.setTitle(activity.getResources().getString(R.string.card_info_big_card_a));
				beanItem.setContent(contentArray[0]);
				bean.getInfoItems().add(beanItem);
				
				StringBuffer yijianBuffer = new StringBuffer();
				// Joins elements 1 through length-3, each followed by a blank line; e.g. a
				// 6-element array yields elements 1, 2 and 3.
				for (int i = 1; i < contentArray.length - 2; i++) {
					yijianBuffer.append(contentArray[i]);
					yijianBuffer.append("\n\n");
				}
				beanItem = new InfoBeanItem();
				beanItem.setTitle(activity.getResources().getString(R.string.info_show_big_card_item_title_yijian));
				beanItem.setContent(yijianBuffer.toString());
				bean.getInfoItems().add(beanItem);
				
				beanItem = new InfoBeanItem();
				if(sprite.getCardType().getIsUp() == 0){
					beanItem.setTitle(activity.getResources().getString(R.string.info_show_big_card_item_title_daoniao));
					beanItem.setContent(contentArray[contentArray.length - 1]);
				}else{
					beanItem.setTitle(activity.getResources().getString(R.string.info_show_big_card_item_title_zhengniao));
					beanItem.setContent(contentArray[contentArray.length - 2]);
				}
				bean.getInfoItems().add(beanItem);
			}else{
				String[] contentTypes = activity.getResources().getStringArray(R.array.type_array);
				for (int i = 0; i < contentTypes.length; i++) {
					String typeStr = contentTypes[i];
					// Null or empty titles are skipped but still advance i, so each remaining
					// title stays tied to its fixed array slot.
					if(typeStr != null && !"".equals(typeStr)){
						beanItem = new InfoBeanItem();
						beanItem.setTitle(typeStr);
						if(Utils.sISZH){
							// Chinese reads element i+from and English reads element i; e.g.
							// Chinese upright with i=2 reads element 7.
							beanItem.setContent(contentArray[i + from]);
						}else{
							beanItem.setContent(contentArray[i]);
						}
						bean.getInfoItems().add(beanItem);
					}
				}
				
				contentTypes = activity.getResources().getStringArray(R.array.npc_type_array);
				for (int i = 0; i < contentTypes.length; i++) {
					String typeStr = contentTypes[i];
					if(typeStr != null && !"".equals(typeStr)){
						beanItem = new InfoBeanItem();
						beanItem.setTitle(typeStr);
						if(Utils.sISZH){
							// For NPC types the offsets swap: Chinese reads element i+1 and
							// English reads i+from, e.g. English reversed with i=0 reads element
							// 11.
							beanItem.setContent(contentArray[i + 1]);
						}else{
							beanItem.setContent(contentArray[i + from]);
						}
						bean.getInfoItems().add(beanItem);
					}
				}
			}
			
			// Passes the assembled bean to a new InfoShowUtils built on the activity.
			new InfoShowUtils(activity).showInfo(bean);
		}

	final TarotGameActivity activity;
}
