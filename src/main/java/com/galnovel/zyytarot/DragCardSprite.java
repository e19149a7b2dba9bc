/*
 * A card sprite whose drag rules depend on flags held by the game activity. Until both selections
 * are made, only card 2 can be dragged, and dropping it on card 0 or card 1 selects that card.
 * Once both are selected, cards 0 and 1 can each be dragged onto the slot sprite at index 3. Every
 * touch still reaches the base class.
 */
package com.galnovel.zyytarot;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DragCardSprite extends CardSprite {
	final TarotGameActivity activity;
	
	DragCardSprite(TarotGameActivity activity, float pX, float pY,
				   ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.activity = activity;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX,
			float touchAreaLocalY) {
		// When both cards are placed, or dragging is switched off, the drag logic is skipped.
		if (activity.firstCardPlaced && activity.secondCardPlaced || !activity.dragEnabled) {
			return super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
		}
		
		//对问题的拖拽控制
		if (activity.firstCardSelected && activity.secondCardSelected) {
			// Card 0 follows the finger only until it has been placed; after that its touches pass
			// straight to the base class.
			if (getTag() == 0 && !activity.firstCardPlaced) {
				// 第一张
				Sprite card = activity.cardSprites.get(getTag());
				Sprite slot = activity.cardSprites.get(3);
				switch (touchEvent.getAction()) {
					case TouchEvent.ACTION_MOVE:
						// Subtracting half the card's width and height centres the card under the
						// finger.
						card.setPosition(touchEvent.getX() - card.getWidth() / 2f,
								touchEvent.getY() - card.getHeight() / 2f);
						break;
					case TouchEvent.ACTION_UP:
						// A drop that overlaps the slot snaps onto it exactly and marks the card
						// placed. Any other drop sends the card back to cardOffsetY above the
						// slot's y.
						if (card.collidesWith(slot)) {
							card.setX(slot.getX());
							card.setY(slot.getY());
							activity.firstCardPlaced = true;
							activity.onQuestionCardPlaced();
						} else {
							card.setX(slot.getX());
							card.setY(slot.getY() - activity.cardOffsetY);
						}
						break;
				}
			} else if (getTag() == 1 && !activity.secondCardPlaced) {
				// 第二张
				Sprite card = activity.cardSprites.get(getTag());
				Sprite slot = activity.cardSprites.get(3);
				switch (touchEvent.getAction()) {
					case TouchEvent.ACTION_MOVE:
						card.setPosition(touchEvent.getX() - card.getWidth() / 2f,
								touchEvent.getY() - card.getHeight() / 2f);
						break;
					case TouchEvent.ACTION_UP:
						if (card.collidesWith(slot)) {
							card.setX(slot.getX());
							card.setY(slot.getY());
							activity.secondCardPlaced = true;
							activity.onQuestionCardPlaced();
						} else {
							card.setX(slot.getX());
							// A missed drop puts the second card at the slot's y plus cardOffsetY,
							// the mirror of card 0's resting place.
							card.setY(slot.getY() + activity.cardOffsetY);
						}
						break;
				}
			}
		} else {
			//对回答的拖拽控制
			if (getTag() == 2) {
				switch (touchEvent.getAction()) {
					case TouchEvent.ACTION_MOVE:
						Sprite s = activity.cardSprites.get(2);
						s.setPosition(touchEvent.getX() - s.getWidth() / 2f,
								touchEvent.getY() - s.getHeight() / 2f);
						break;
					case TouchEvent.ACTION_UP:
						Sprite s2 = activity.cardSprites.get(2);
						// Card 0 is tested first, so a drop that overlaps both cards selects card
						// 0. Selecting a card stops its modifiers and sets it to full opacity.
						if (activity.cardSprites.get(0).collidesWith(s2)) {
							s2.setX(activity.cardSprites.get(3).getX());
							s2.setY(activity.cardSprites.get(3).getY());
							activity.cardSprites.get(0).clearEntityModifiers();
							activity.cardSprites.get(0).setAlpha(1f);

							activity.firstCardSelected = true;
							activity.onAnswerCardPlaced();
						} else if (activity.cardSprites.get(1).collidesWith(s2)) {
							s2.setX(activity.cardSprites.get(3).getX());
							s2.setY(activity.cardSprites.get(3).getY());
							activity.cardSprites.get(1).clearEntityModifiers();
							activity.cardSprites.get(1).setAlpha(1f);

							activity.secondCardSelected = true;
							activity.onAnswerCardPlaced();
						} else {
							// A drop on neither card returns card 2 to the position of the slot at
							// index 3.
							s2.setX(activity.cardSprites.get(3).getX());
							s2.setY(activity.cardSprites.get(3).getY());
						}
						break;
				}
			}
		}

		return super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
	}
}
