/*
 * Runs when each card's reveal animation ends. Only the last animated card, matched by its tag,
 * turns the shuffle and draw buttons back on, shows a tip with the drawn count, and reveals the
 * remaining cards.
 */
package com.galnovel.zyytarot;

import com.galnovel.zyytarot.utils.Utils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class CardCountRevealListener implements
		IEntityModifierListener {
	final TarotGameActivity activity;
	
	CardCountRevealListener(TarotGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onModifierStarted(
			IModifier<IEntity> pEntityModifier,
			IEntity pItem) {
	}
	@Override
	public void onModifierFinished(
			IModifier<IEntity> pEntityModifier,
			IEntity pItem) {
		// With animatedCardCount 5, only the entity tagged 4 passes, so the end-of-reveal work
		// runs once.
		if (pItem.getTag() == activity.animatedCardCount - 1) {
			activity.shuffleButton.setEnable(true);
			activity.drawButton.setEnable(true);
			
			//显示抽牌信息
			String tip = activity.getResources().getString(
					R.string.card_chosen_tip);
			// A count of exactly 22 uses the gem_of_fortune wording; any other count uses
			// cards_of_fortune.
			String str = Utils.sCardCount == 22 ?
					activity.getResources().getString(R.string.gem_of_fortune)
					: activity.getResources().getString(R.string.cards_of_fortune);
			tip = String.format(tip, Utils.sCardCount, str);
			activity.tipText.setText(tip);
			activity.tipText.setVisible(true);

			//显示其余的牌
			for (int i = activity.animatedCardCount; i < activity.totalCardCount; i++) {
				// Sprites from index animatedCardCount up to totalCardCount - 1 are shown only
				// after the last animation ends.
				activity.cardSprites.get(i).setVisible(true);
			}
		}
	}
}
