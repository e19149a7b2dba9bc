/*
 * Moves a card sprite and its title from the deck layer to the table layer, detaching each before
 * attaching it.
 */
package com.galnovel.zyytarot;

class MoveCardToLayerRunnable implements Runnable {
	final TarotMatrixDetailActivity activity;
	private final CardSprite sprite;
	
	MoveCardToLayerRunnable(TarotMatrixDetailActivity activity, CardSprite sprite) {
		this.activity = activity;
		this.sprite = sprite;
	}
	
	@Override
	public void run() {
		activity.deckLayer.detachChild(sprite);
		activity.deckLayer.detachChild(sprite.getCardBiaoti());
		activity.tableLayer.attachChild(sprite);
		activity.tableLayer.attachChild(sprite.getCardBiaoti());
		// Only display mode 1 tells the activity that the card has reached the table.
		if (activity.displayMode == 1) {
			activity.onCardMovedToTable();
		}
	}
}
