/*
 * Moves a drawn card and its title label from cardLayer to frontLayer, so they draw above the rest
 * of the deck. It is posted with runOnUpdateThread so children are not detached while the engine
 * is walking them.
 */
package com.galnovel.zyytarot;

class MoveCardToFrontRunnable implements Runnable {
	
	private final CardSprite sprite;
	MoveCardToFrontRunnable(TarotGameActivity tarotGameActivity, CardSprite sprite) {
		this.activity = tarotGameActivity;
		this.sprite = sprite;
	}
	
	@Override
		public void run() {
			//去掉sprite
			activity.cardLayer.detachChild(sprite);
			// The title moves with its card so that it stays in the same layer, above the card.
			activity.cardLayer.detachChild(sprite.getCardBiaoti());
			//增加sprite
			activity.frontLayer.attachChild(sprite);
			activity.frontLayer.attachChild(sprite.getCardBiaoti());
		}

	final TarotGameActivity activity;	
}
