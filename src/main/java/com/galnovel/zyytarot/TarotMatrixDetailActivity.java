/*
 * Reads a spread in onCreate, plus the saved cards when it is opened from a saved reading, then
 * builds a scene with a deck layer under a table layer. resetDivine stacks one sprite per position
 * at the bottom center, and dealNextCard sends them one by one to a grid of at most four per row.
 * In mode 0 each landing starts the next card; in mode 1 each card's arrival in the table layer
 * does. cardPlaced blocks a redeal while a card is moving, and shareDivine captures the table
 * along with the spread as text.
 */
package com.galnovel.zyytarot;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;

import com.galnovel.zyytarot.beans.CardBean;
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.utils.Utils;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays a spread out on the table. displayMode 0 (from the spreads page) deals its positions one by
 * one; displayMode 1 (a saved reading reopened) lays out the saved cards. A card on the table shows
 * its info when tapped.
 */
public class TarotMatrixDetailActivity extends SimpleLayoutGameActivity {
	/** 0 一般展示（牌位和含义），1 保存的占卜（牌和问题） */
	int displayMode = 0;
	/**
	 * Its cards are sorted by index in onCreate, so list position is the spread position used for
	 * slots and titles.
	 */
	DivineBean divineBean = null;
	/** 保存的占卜的问题 */
	String divineQuestion = null;
	/**
	 * tableLayer is attached after deckLayer, so a card moved onto it draws over the deck.
	 */
	IEntity deckLayer;
	IEntity tableLayer;
	/** False while a card moves to the table */
	boolean cardPlaced = true;
	/** The saved cards, one per position in card order (displayMode 1) */
	private ArrayList<CardType> cardTypes = new ArrayList<CardType>();
	/**
	 * One sprite per position, rebuilt by every resetDivine.
	 */
	private ArrayList<CardSprite> cardSprites = new ArrayList<CardSprite>();
	/** How many cards have left the deck */
	private int dealtCount = 0;
	private Scene scene;
	private ScreenCapture screenCapture;
	private ITextureRegion cardBackRegion;
	private ITextureRegion bottomRegion;
	private Font font;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before super.onCreate sets the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		// Falls back to 0 when the extra is missing.
		displayMode = intent.getIntExtra("matrixtypekey", 0);
		divineBean = Utils.readDivineBean(this,
				intent.getStringExtra("matrixnamekey"),
				intent.getStringExtra("filenamekey"));
		Collections.sort(divineBean.getCards(),
				new MatrixCardIndexComparator(this));
		if (displayMode == 1) {
			// question#k,isUp,strTag#k,isUp,strTag... 每个牌位一张
			String[] parts = intent.getStringExtra("typestrkey").split("#");
			divineQuestion = parts[0];
			for (int i = 1; i < parts.length; i++) {
				// The limit of 3 keeps any comma inside strTag in the third field.
				String[] fields = parts[i].split(",", 3);
				// parseInt throws on a malformed number, and nothing in onCreate catches it.
				cardTypes.add(new CardType(Integer.parseInt(fields[0]),
						Integer.parseInt(fields[1]), fields[2]));
			}
		}
		super.onCreate(savedInstanceState);
		findViewById(R.id.header_share_btn).setOnClickListener(
				new MatrixShareClickListener(this));
	}

	@Override
	protected int getLayoutID() {
		return R.layout.matrix_detail;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.matrix_render_view;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return Utils.createEngineOptions(this);
	}

	@Override
	protected void onCreateResources() throws IOException {
		BitmapTexture backTexture = new BitmapTexture(getTextureManager(),
				new MatrixCardBackStreamOpener(this));
		backTexture.load();
		cardBackRegion = TextureRegionFactory.extractFromTexture(backTexture);
		BitmapTexture bottomTexture = new BitmapTexture(getTextureManager(),
				new MatrixBottomStreamOpener(this));
		bottomTexture.load();
		bottomRegion = TextureRegionFactory.extractFromTexture(bottomTexture);
		// Loaded before resetDivine builds title Texts with it.
		font = FontFactory.create(getFontManager(), getTextureManager(), 256, 256,
				Typeface.DEFAULT, 14, Color.WHITE);
		font.load();
	}

	@Override
	protected Scene onCreateScene() {
		scene = new Scene();
		scene.attachChild(new Sprite(0, 0, Utils.CAMERA_WIDTH, Utils.CAMERA_HEIGHT,
				bottomRegion, getVertexBufferObjectManager()));
		deckLayer = new Entity();
		tableLayer = new Entity();
		scene.attachChild(deckLayer);
		scene.attachChild(tableLayer);
		screenCapture = new ScreenCapture();
		// Attached last, so a capture holds both layers.
		scene.attachChild(screenCapture);
		runOnUiThread(new MatrixSetupRunnable(this));
		// The first deal starts as soon as the scene is built; cardPlaced is still true, so
		// resetDivine goes ahead.
		resetDivine();
		return scene;
	}

	/** Redeal: every card goes back to the deck and is dealt again, once no card is moving */
	void resetDivine() {
		// A redeal is ignored while cardPlaced is false, that is, while a card is moving.
		if (!cardPlaced) {
			return;
		}
		// Clearing both layers and every touch area drops all old sprites, so nothing from the
		// previous deal stays on screen or touchable.
		deckLayer.detachChildren();
		tableLayer.detachChildren();
		scene.clearTouchAreas();
		cardSprites.clear();
		List<CardBean> cards = divineBean.getCards();
		for (int i = 0; i < cards.size(); i++) {
			// Every card starts stacked at the bottom center, 20 above the bottom edge.
			CardSprite sprite = new MatrixCardSprite(this,
					(Utils.CAMERA_WIDTH - cardBackRegion.getWidth()) / 2,
					Utils.CAMERA_HEIGHT - cardBackRegion.getHeight() - 20,
					cardBackRegion, getVertexBufferObjectManager());
			sprite.setTag(i);
			sprite.setCardIndexInDivineBean(i);
			// Only saved readings give a sprite a card type, and cardTypes needs an entry for
			// every position or get(i) throws.
			if (displayMode == 1) {
				sprite.setCardType(cardTypes.get(i));
			}
			// 牌位标题，牌放到桌面上后显示
			Text biaoti = new Text(slotX(i), slotY(i) + cardBackRegion.getHeight(), font,
					cards.get(i).getBiaoti(), getVertexBufferObjectManager());
			biaoti.setVisible(false);
			sprite.setCardBiaoti(biaoti);
			deckLayer.attachChild(sprite);
			// The title is attached after its card and draws over it.
			deckLayer.attachChild(biaoti);
			scene.registerTouchArea(sprite);
			cardSprites.add(sprite);
		}
		// Counting restarts, so dealing begins at position 0.
		dealtCount = 0;
		dealNextCard();
	}

	/** Moves the next card of the deck to its place on the table */
	private void dealNextCard() {
		// Stops once every sprite has left; a spread with no positions returns at once.
		if (dealtCount >= cardSprites.size()) {
			return;
		}
		CardSprite sprite = cardSprites.get(dealtCount);
		// Each card moves from where it is to its slot in 0.5 s.
		sprite.registerEntityModifier(new MoveModifier(0.5f, sprite.getX(), sprite.getY(),
				slotX(dealtCount), slotY(dealtCount), new CardPlacedListener(this)));
		// From here until cardPlaced is true again, resetDivine refuses to run.
		cardPlaced = false;
		// Counted before the layer move is posted, so a callback that reaches dealNextCard takes
		// the next sprite.
		dealtCount++;
		runOnUpdateThread(new MoveCardToLayerRunnable(this, sprite));
	}

	/** 牌位 i 的位置：每行最多 4 张，居中 */
	private float slotX(int i) {
		// Slots are one card width plus 50 apart.
		float step = cardBackRegion.getWidth() + 50;
		// inRow is the number of cards in i's row: 4 for a full row, the remainder for the last.
		// With 6 positions and i = 5, it is 6 - 4 = 2.
		int inRow = Math.min(4, divineBean.getCards().size() - i / 4 * 4);
		// Centers the row: with width 480, card 80 (step 130) and inRow 2, (480 - 260 + 50) / 2 =
		// 135, so the slots are at 135 and 265, leaving 135 on each side.
		return (Utils.CAMERA_WIDTH - inRow * step + 50) / 2 + i % 4 * step;
	}

	private float slotY(int i) {
		// Rows start at y 40 and are one card height plus 50 apart; position 5 is in row 1.
		return 40 + i / 4 * (cardBackRegion.getHeight() + 50);
	}

	/** A card reached the table: its title shows */
	void updateCardState(int cardIndexInDivineBean) {
		// The index has to be a valid position in cardSprites, or get throws.
		cardSprites.get(cardIndexInDivineBean).getCardBiaoti().setVisible(true);
	}

	/** Spreads are dealt one card after the other */
	void onCardPlaced() {
		// In mode 1 a landing does nothing, since onCardMovedToTable has already sent the next
		// card.
		if (displayMode == 0) {
			dealNextCard();
		}
	}

	/**
	 * A saved reading lays all its cards out at once: the next one leaves as soon as one is on the
	 * table layer
	 */
	void onCardMovedToTable() {
		dealNextCard();
	}

	/** 分享：截屏，发送文字和图片 */
	void shareDivine() {
		StringBuffer text = new StringBuffer(divineBean.getName());
		for (int i = 0; i < divineBean.getCards().size(); i++) {
			CardBean bean = divineBean.getCards().get(i);
			// Lists each position as its card index, a period and its title, in sorted order.
			text.append("\n").append(bean.getCardIndex()).append(". ").append(bean.getBiaoti());
		}
		// Without a picture folder the capture fails and the text goes alone.
		StringBuffer pic = new StringBuffer(String.valueOf(Utils.getPicSaveDir(this)))
				.append("/matrix_share.png");
		// The file is written the next time the ScreenCapture entity draws; MatrixShareCallback
		// gets the text and the path.
		screenCapture.capture(Utils.CAMERA_WIDTH, Utils.CAMERA_HEIGHT, pic.toString(),
				new MatrixShareCallback(this, text, pic));
	}
}
