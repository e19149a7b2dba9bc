/*
 * Card sprite of TarotMatrixDetailActivity. Once the card is on the table, a finger-up posts an
 * InfoBeanBuilder for that card's spread position to the UI thread. Any other touch falls through
 * to CardSprite's own handling.
 */
package com.galnovel.zyytarot;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A card of the spread viewer: tapped once it is on the table, it shows its info.
 */
class MatrixCardSprite extends CardSprite {
	final TarotMatrixDetailActivity activity;

	MatrixCardSprite(TarotMatrixDetailActivity activity, float pX, float pY,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.activity = activity;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX,
			float touchAreaLocalY) {
		// isPlaced keeps a tap on a card that is still in the deck or moving from opening its
		// info.
		if (touchEvent.isActionUp() && isPlaced()) {
			// The card is looked up by getCardIndexInDivineBean, which resetDivine sets to the
			// sprite's position in the sorted list.
			activity.runOnUiThread(new InfoBeanBuilder(activity, activity.divineBean
					.getCards().get(getCardIndexInDivineBean()), this));
			return true;
		}
		return super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
	}
}
