package com.galnovel.zyytarot;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class CardPlacedListener implements
  	IEntityModifierListener {
	final TarotMatrixDetailActivity activity;
	
	CardPlacedListener(TarotMatrixDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onModifierStarted(
			IModifier<IEntity> paramIModifier,
			IEntity paramIEntity) {
	}

	@Override
	public void onModifierFinished(
			IModifier<IEntity> paramIModifier,
			IEntity paramIEntity) {
		// Attached only to CardSprite moves; any other entity would fail this cast. The card state
		// is updated and placed is set before onCardPlaced runs.
		final CardSprite s11 = (CardSprite) paramIEntity;
		
		activity.updateCardState(s11
				.getCardIndexInDivineBean());
		s11.setPlaced(true);
		
		// 卡片被放到了桌面上
		activity.cardPlaced = true;
		activity.onCardPlaced();
	}

}
