/*
 * Built on SimpleLayoutGameActivity. onCreate reads and sorts the spread, onCreateResources loads
 * textures and fonts, and onCreateScene builds the layers and the four drag cards. From then on
 * the game runs as a chain of callbacks from listeners and entity modifiers: the drag stage, the
 * deal, shuffle and draw, then flipping the cards one by one and the result bar. Flags such as
 * dragEnabled and actionEnabled gate input between steps. cardSprites holds the drag cards first
 * and is replaced by the dealt deck once the deal starts.
 */
package com.galnovel.zyytarot;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.beans.FileType;
import com.galnovel.zyytarot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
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

/**
 * The reading of one spread. First the answer card is dragged onto the two question cards and
 * these into the middle; then the deck is dealt onto the table, shuffled and the spread's cards
 * drawn to their places; they turn over one by one, each with its meaning, and the result offers
 * share and save.
 */
public class TarotGameActivity extends SimpleLayoutGameActivity {
	/** Top of the spread's places */
	private static final float SPREAD_TOP = 200;

	/** The deck, from cardtypekey */
	String cardKind = null;
	/**
	 * Its cards are sorted by index in onCreate, so card i is spread position i everywhere below.
	 */
	DivineBean divineBean = null;
	/** Question cards 0 and 1, answer card 2 and slot 3 first; the deck once they are placed */
	List<CardSprite> cardSprites = new ArrayList<CardSprite>();
	/**
	 * None of these four flags is written in this class: the two Placed flags gate
	 * onQuestionCardPlaced and the two Selected flags gate onAnswerCardPlaced.
	 */
	boolean firstCardPlaced = false;
	boolean secondCardPlaced = false;
	boolean firstCardSelected = false;
	boolean secondCardSelected = false;
	/**
	 * Turned on once the question cards finish moving and off when both are placed, which bounds
	 * the drag stage.
	 */
	boolean dragEnabled = false;
	/**
	 * Cleared for the whole of a shuffle and a draw; GameButton ignores taps while it is false.
	 */
	boolean actionEnabled = true;
	/**
	 * Set false each time a card starts turning, and true by skipAction.
	 */
	boolean cardRevealed = false;
	/** Distance of the question cards from the slot, and their alpha until chosen */
	float cardOffsetY = 0;
	/**
	 * The blink in onCardMoveFinished swings between this value and 1.
	 */
	float cardAlpha = 0.5f;
	/** The first cards of the deck fly in; the others show when they are there */
	int animatedCardCount = 10;
	/**
	 * Replaced in onCreate by Utils.sCardCount; it sets the size of the dealt deck and the spacing
	 * in deckX.
	 */
	int totalCardCount = 22;
	/** Cards of the spread */
	int cardCount = 0;
	GameButton shuffleButton = null;
	GameButton drawButton = null;
	Text tipText = null;
	IEntity tipEntity = null;
	/**
	 * cardLayer is attached under frontLayer, so a card moved to frontLayer draws over the deck.
	 */
	IEntity cardLayer = null;
	IEntity frontLayer = null;

	/**
	 * Holds the four drag cards; it is hidden once the deal starts and never shown again in this
	 * class.
	 */
	private IEntity dragLayer = null;
	/**
	 * Attached to the scene last, so a capture holds everything drawn before it.
	 */
	private ScreenCapture screenCapture = null;
	private ITextureRegion backRegion = null;
	private ITextureRegion bottomRegion = null;
	private Font tipFont = null;
	private Font buttonFont = null;
	private Font labelFont = null;
	/** Card indexes in deck order: shuffle mixes them, draw takes the first cardCount */
	private ArrayList<Integer> deck = new ArrayList<Integer>();
	/** The drawn cards by spread position: their backs, and the faces turned over them */
	private ArrayList<CardSprite> backSprites = new ArrayList<CardSprite>();
	private ArrayList<CardSprite> faceSprites = new ArrayList<CardSprite>();
	/**
	 * The position that is turning now; afterCardRevealed moves on from it.
	 */
	private int revealIndex = 0;
	private Random random = new Random();
	/**
	 * Wraps an InstAdHandler callback; showResult sends it message 0.
	 */
	private Handler handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Names the deck whose file list drawCards reads the faces from.
		cardKind = getIntent().getStringExtra("cardtypekey");
		divineBean = Utils.readDivineBean(this, getIntent().getStringExtra("matrixnamekey"),
				getIntent().getStringExtra("filenamekey"));
		// Sorting makes list order match the spread's positions, which drawCards, shareReading and
		// saveReading all rely on.
		Collections.sort(divineBean.getCards(), new GameCardIndexComparator(this));
		cardCount = divineBean.getCards().size();
		// The deck size is read once from a static in Utils.
		totalCardCount = Utils.sCardCount;
		handler = new Handler(new InstAdHandler(this));

		runOnUiThread(new TitleSetupRunnable(this));
		// findViewById works here because super.onCreate has already set the layout from
		// getLayoutID.
		findViewById(R.id.game_share).setOnClickListener(new GameShareClickListener(this));
		findViewById(R.id.game_save).setOnClickListener(new GameSaveClickListener(this));
	}

	@Override
	protected int getLayoutID() {
		return R.layout.tarot_game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_render_view;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return Utils.createEngineOptions(this);
	}

	@Override
	protected void onCreateResources() throws IOException {
		// Loaded before onCreateScene, which needs backRegion's size to lay cards out.
		BitmapTexture texture = new BitmapTexture(getTextureManager(), new CardBackStreamOpener(this));
		texture.load();
		backRegion = TextureRegionFactory.extractFromTexture(texture);
		texture = new BitmapTexture(getTextureManager(), new BottomImageStreamOpener(this));
		texture.load();
		bottomRegion = TextureRegionFactory.extractFromTexture(texture);

		// Each font has to be loaded before a Text draws with it.
		tipFont = FontFactory.create(getFontManager(), getTextureManager(), 256, 256,
				Typeface.DEFAULT, 16, Color.WHITE);
		tipFont.load();
		buttonFont = FontFactory.create(getFontManager(), getTextureManager(), 256, 256,
				Typeface.DEFAULT_BOLD, 24, Color.YELLOW);
		buttonFont.load();
		labelFont = FontFactory.create(getFontManager(), getTextureManager(), 256, 256,
				Typeface.DEFAULT, 12, Color.WHITE);
		labelFont.load();
	}

	@Override
	protected Scene onCreateScene() {
		float w = Utils.CAMERA_WIDTH;
		// The question cards sit one card height plus 30 above and below the slot; a card 120 high
		// gives 150.
		cardOffsetY = backRegion.getHeight() + 30;
		Scene scene = new Scene();
		scene.attachChild(new Sprite(0, 0, w, Utils.CAMERA_HEIGHT, bottomRegion,
				getVertexBufferObjectManager()));
		cardLayer = new Entity();
		frontLayer = new Entity();
		tipEntity = new Entity();
		// The 100 is the most characters this Text can hold, so every later setText has to fit
		// within it.
		tipText = new Text(10, 120, tipFont, getString(R.string.game_tip_answer), 100,
				getVertexBufferObjectManager());
		tipEntity.attachChild(tipText);
		shuffleButton = new GameButton(this, w / 4 - 40, 150, buttonFont,
				getString(R.string.game_shuffle), getVertexBufferObjectManager());
		drawButton = new GameButton(this, w * 3 / 4 - 30, 150, buttonFont,
				getString(R.string.game_draw), getVertexBufferObjectManager());
		dragLayer = new Entity();
		screenCapture = new ScreenCapture();
		// Attach order is draw order: background, cardLayer, frontLayer, tip, buttons, dragLayer,
		// and screenCapture last.
		scene.attachChild(cardLayer);
		scene.attachChild(frontLayer);
		scene.attachChild(tipEntity);
		scene.attachChild(shuffleButton);
		scene.attachChild(drawButton);
		scene.attachChild(dragLayer);
		scene.attachChild(screenCapture);
		// Attaching an entity does not route touches to it; only registration does.
		scene.registerTouchArea(shuffleButton);
		scene.registerTouchArea(drawButton);

		// 问题卡0、1和回答卡2都在中间的卡位3上，问题卡淡入后移到卡位上下
		for (int i = 0; i < 4; i++) {
			// All four cards start on the same centered slot at ((w - card width) / 2, (height -
			// card height) / 2).
			DragCardSprite card = new DragCardSprite(this, (w - backRegion.getWidth()) / 2,
					(Utils.CAMERA_HEIGHT - backRegion.getHeight()) / 2, backRegion,
					getVertexBufferObjectManager());
			// The tag is the card's place 0 to 3 in cardSprites.
			card.setTag(i);
			cardSprites.add(card);
			scene.registerTouchArea(card);
		}
		// Card 3 stays faint at 0.3 alpha and marks the middle slot.
		cardSprites.get(3).setAlpha(0.3f);
		// Card 3 is attached first so the others draw over it, and card 2 last so the answer card
		// is on top.
		dragLayer.attachChild(cardSprites.get(3));
		dragLayer.attachChild(cardSprites.get(0));
		dragLayer.attachChild(cardSprites.get(1));
		dragLayer.attachChild(cardSprites.get(2));
		// The question cards start invisible and fade in over 0.5 s.
		cardSprites.get(0).setAlpha(0);
		cardSprites.get(1).setAlpha(0);
		// Card 0's fade ends in SpriteResetListener and card 1's in CardMoveListener; both fades
		// take the same 0.5 s.
		cardSprites.get(0).registerEntityModifier(new AlphaModifier(0.5f, 0, 1,
				new SpriteResetListener(this, cardSprites.get(0))));
		cardSprites.get(1).registerEntityModifier(new AlphaModifier(0.5f, 0, 1,
				new CardMoveListener(this, cardSprites.get(1))));
		// Binding on ACTION_DOWN keeps a drag tied to the card it started on, even after the
		// finger leaves that card.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		return scene;
	}

	/** The question cards are in place: they blink until the answer card is dropped on them */
	void onCardMoveFinished() {
		// Each card loops 0.5 s up to full alpha and 0.5 s back down to cardAlpha, a one-second
		// blink.
		for (int i = 0; i < 2; i++) {
			cardSprites.get(i).registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(new AlphaModifier(0.5f, cardAlpha, 1f),
							new AlphaModifier(0.5f, 1f, cardAlpha))));
		}
		// Dragging is allowed only from here on, so no card can be dragged while it is still
		// fading or moving.
		dragEnabled = true;
	}

	/** Runs on every hit of the answer card; once both are chosen the tip asks for the second drag */
	void onAnswerCardPlaced() {
		if (firstCardSelected && secondCardSelected) {
			tipText.setText(getString(R.string.game_tip_question));
		}
	}

	/**
	 * Both question cards have to be placed: the first call does nothing, and the second ends the
	 * drag stage and deals.
	 */
	void onQuestionCardPlaced() {
		if (firstCardPlaced && secondCardPlaced) {
			// Drag is switched off first so that no drag starts while the deck appears.
			dragEnabled = false;
			dealDeck();
		}
	}

	/** 发牌：牌堆从中间摊到上方，前animatedCardCount张依次飞出 */
	private void dealDeck() {
		dragLayer.setVisible(false);
		tipText.setVisible(false);
		// From here on cardSprites holds the dealt deck, indexed 0 to totalCardCount - 1, and no
		// longer the drag cards.
		cardSprites = new ArrayList<CardSprite>();
		float x = (Utils.CAMERA_WIDTH - backRegion.getWidth()) / 2;
		float y = (Utils.CAMERA_HEIGHT - backRegion.getHeight()) / 2;
		for (int i = 0; i < totalCardCount; i++) {
			// deck starts as 0 to totalCardCount - 1 and is shuffled once every sprite exists.
			deck.add(i);
			CardSprite card = new CardSprite(deckX(i), 10, backRegion, getVertexBufferObjectManager());
			card.setTag(i);
			cardLayer.attachChild(card);
			cardSprites.add(card);
			// With 10 animated cards, card i waits i × 0.1 s and then flies for 0.3 s from the
			// center to (deckX(i), 10), so card 9 lands at 1.2 s.
			if (i < animatedCardCount) {
				card.setPosition(x, y);
				card.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(i * 0.1f),
						new MoveModifier(0.3f, x, y, deckX(i), 10, new CardCountRevealListener(this))));
			} else {
				card.setVisible(false);
			}
		}
		// Only the index list is shuffled; the sprites keep their order, so deck alone decides
		// which card is drawn.
		Collections.shuffle(deck, random);
	}

	private float deckX(int i) {
		// Spreads the cards evenly from x 10 so the last ends 10 from the right edge. With width
		// 480, card 80 and 22 cards, the step is (480 - 20 - 80) / 21 ≈ 18.1 and card 21 sits at
		// 390.
		return 10 + i * (Utils.CAMERA_WIDTH - 20 - backRegion.getWidth()) / (totalCardCount - 1);
	}

	void onButtonClick(GameButton button) {
		// Any button other than shuffleButton is treated as draw.
		if (button == shuffleButton) {
			shuffle();
		} else {
			drawCards();
		}
	}

	/** 洗牌：牌收到中间（第一步），再摊开（最后一步） */
	private void shuffle() {
		// Input stays off through both steps; onStepComplete hands ActionEnabledListener to the
		// last card's move.
		actionEnabled = false;
		// Changes only the index order; the sprites move just for show.
		Collections.shuffle(deck, random);
		for (int i = 0; i < totalCardCount; i++) {
			CardSprite card = cardSprites.get(i);
			// Every card takes 0.3 s and all start together, so only the last card's move needs
			// StepCompleteListener to know that all have gathered.
			card.registerEntityModifier(new MoveModifier(0.3f, card.getX(), 10,
					(Utils.CAMERA_WIDTH - backRegion.getWidth()) / 2, 10,
					i == totalCardCount - 1 ? new StepCompleteListener(this) : null));
		}
	}

	void onStepComplete() {
		for (int i = 0; i < totalCardCount; i++) {
			// The reverse of shuffle: each card goes from the center back to deckX(i), and again
			// only the last move carries a listener.
			cardSprites.get(i).registerEntityModifier(new MoveModifier(0.3f,
					(Utils.CAMERA_WIDTH - backRegion.getWidth()) / 2, 10, deckX(i), 10,
					i == totalCardCount - 1 ? new ActionEnabledListener(this) : null));
		}
	}

	/** 抽牌：从牌堆顶上取牌，依次飞到牌阵的位置 */
	private void drawCards() {
		actionEnabled = false;
		// Both buttons go faint and inactive, and no code in this class turns them back on.
		shuffleButton.setEnable(false);
		drawButton.setEnable(false);
		// files is indexed by card index, so every value in deck has to be smaller than its size.
		ArrayList files = Utils.checkExist(this, cardKind, 3, false);
		// At most 5 cards per row; 7 cards give 5 columns and two rows, of 5 and 2.
		int columns = Math.min(cardCount, 5);
		float columnWidth = Utils.CAMERA_WIDTH / columns;
		for (int i = 0; i < cardCount; i++) {
			// deck.get(i) is the i-th card of the shuffled order, so cards are drawn from the
			// front of deck.
			String fileName = ((FileType) files.get(deck.get(i))).fileName;
			// nextInt(2) gives orientation 0 or 1 at random. The tag is the file name without its
			// last four characters, an extension such as .jpg.
			CardType type = new CardType(deck.get(i), random.nextInt(2),
					fileName.substring(0, fileName.length() - 4));
			// Centers the card in its column and sets each row one card height plus 30 lower. With
			// width 480, 5 columns and card 80, columns are 96 wide and position 6 goes to x 104
			// in row 1.
			float x = (i % columns) * columnWidth + (columnWidth - backRegion.getWidth()) / 2;
			float y = SPREAD_TOP + (i / columns) * (backRegion.getHeight() + 30);

			// Sprites are taken from the end of the list, so position 0 takes the rightmost card
			// of the deck.
			CardSprite card = cardSprites.get(totalCardCount - 1 - i);
			// Retagged so the sprite's tag is now its spread position.
			card.setTag(i);
			card.setCardType(type);
			card.setCardIndexInDivineBean(i);
			Text label = new Text(x, y + backRegion.getHeight() + 4, labelFont,
					divineBean.getCards().get(i).getBiaoti(), getVertexBufferObjectManager());
			label.setVisible(false);
			cardLayer.attachChild(label);
			card.setCardBiaoti(label);
			// The card moves to frontLayer on the update thread, so it flies above the cards that
			// stay in the deck.
			runOnUpdateThread(new MoveCardToFrontRunnable(this, card));
			// Positions leave 0.3 s apart and each flight takes 0.5 s; every move carries its own
			// LastCardListener.
			card.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(i * 0.3f),
					new MoveModifier(0.5f, card.getX(), card.getY(), x, y, new LastCardListener(this))));
			backSprites.add(card);

			// The face is built now but not attached; onDealFinished attaches it over the back.
			CardSprite face = new CardSprite(x, y, loadFace(type.getStrTag()),
					getVertexBufferObjectManager());
			face.setCardType(type);
			face.setCardIndexInDivineBean(i);
			// 逆位的牌转180度显示
			face.setScale(0, 1);
			// Orientation 0 turns the face 180 degrees; its x scale of 0 keeps it invisible until
			// revealCard widens it.
			face.setRotation(type.getIsUp() == 0 ? 180 : 0);
			faceSprites.add(face);
		}
	}

	private ITextureRegion loadFace(String strTag) {
		try {
			BitmapTexture texture = new BitmapTexture(getTextureManager(),
					new CardFaceStreamOpener(this, strTag));
			texture.load();
			return TextureRegionFactory.extractFromTexture(texture);
		} catch (IOException e) {
			e.printStackTrace();
			// A face that fails to load falls back to the card back, so the reading can go on.
			return backRegion;
		}
	}

	/** All drawn cards are in place: their titles show and their faces lie ready on them */
	void onDealFinished() {
		for (int i = 0; i < cardCount; i++) {
			backSprites.get(i).getCardBiaoti().setVisible(true);
			frontLayer.attachChild(faceSprites.get(i));
		}
	}

	void afterDealFinished() {
		runOnUiThread(new ShowSkipButtonRunnable(this));
		// Flipping starts at position 0; each flip leads to the next through afterCardRevealed.
		revealCard(0);
	}

	/** Turns card i over after a pause; CardRevealListener interprets it once it shows */
	private void revealCard(int i) {
		cardRevealed = false;
		revealIndex = i;
		// The first card waits 0.5 s, and each later one 1.5 s after the one before it.
		float pause = i == 0 ? 0.5f : 1.5f;
		CardSprite face = faceSprites.get(i);
		// The back narrows from x scale 1 to 0 in 0.2 s, and the face's 0.2 s longer delay makes
		// it widen from 0 to 1 just after, which together look like one flip.
		backSprites.get(i).registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(pause), new ScaleModifier(0.2f, 1, 0, 1, 1)));
		face.registerEntityModifier(new SequenceEntityModifier(new CardRevealListener(this),
				new DelayModifier(pause + 0.2f),
				new ScaleModifier(0.2f, 0, 1, face.getScaleY(), face.getScaleY())));
	}

	void interpretSingleCard(int cardIndexInDivineBean) {
		// The info view is changed on the UI thread, since engine callbacks come on the update
		// thread.
		runOnUiThread(new CardInfoRunnable(this, faceSprites.get(cardIndexInDivineBean)));
	}

	void afterCardRevealed() {
		if (revealIndex < cardCount - 1) {
			revealCard(revealIndex + 1);
		} else {
			// The delay is put on frontLayer because skipAction clears that layer's modifiers,
			// which cancels this pending result.
			frontLayer.registerEntityModifier(new DelayModifier(1f, new ShowResultListener(this)));
		}
	}

	/** 跳过：所有牌立即翻开，直接显示结果 */
	void skipAction() {
		// Cancels a pending result delay, so showResult is not reached a second time.
		frontLayer.clearEntityModifiers();
		for (int i = 0; i < cardCount; i++) {
			// Stops any flip part way, then forces the end state: backs at x scale 0 and faces at
			// x scale 1.
			backSprites.get(i).clearEntityModifiers();
			backSprites.get(i).setScale(0, 1);
			faceSprites.get(i).clearEntityModifiers();
			faceSprites.get(i).setScale(1, faceSprites.get(i).getScaleY());
		}
		cardRevealed = true;
		tipEntity.setVisible(false);
		showResult();
	}

	void showResult() {
		findViewById(R.id.skip).setVisibility(View.GONE);
		findViewById(R.id.game_result_bar).setVisibility(View.VISIBLE);
		// Message 0 goes to the InstAdHandler callback set up in onCreate.
		handler.sendEmptyMessage(0);
	}

	/** The spread's name, then each position with its card and orientation */
	void shareReading() {
		StringBuffer text = new StringBuffer(divineBean.getName());
		for (int i = 0; i < cardCount; i++) {
			CardType type = faceSprites.get(i).getCardType();
			text.append("\n").append(divineBean.getCards().get(i).getBiaoti()).append(": ");
			// Keeps everything after the first '/'; a tag with no '/' is kept whole, since -1 + 1
			// = 0.
			text.append(type.getStrTag().substring(type.getStrTag().indexOf('/') + 1));
			// Orientation 0 reads as down, any other value as up.
			text.append(" (").append(getString(type.getIsUp() == 0 ? R.string.position_is_down
					: R.string.position_is_up)).append(")");
		}
		StringBuffer pic = new StringBuffer(PublicUtils.PIC_DIR).append("/tarot_share.png");
		// The capture is written the next time the ScreenCapture entity draws, and
		// ShareScreenCallback then gets the text and the file path.
		screenCapture.capture(Utils.CAMERA_WIDTH, Utils.CAMERA_HEIGHT, pic.toString(),
				new ShareScreenCallback(this, text, pic));
	}

	/**
	 * Appends 1▽spread index in Utils.readAllDivineBeans▽yyyyMMddHHmmss▽card count▽question
	 * #k,isUp,strTag per position△; the question is the spread's name.
	 */
	void saveReading() {
		List<DivineBean> all = Utils.readAllDivineBeans(this);
		// Stays 0 when the spread is not found; when several spreads match, the last one wins.
		int index = 0;
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i).getMatrixIndex() == divineBean.getMatrixIndex()
					&& all.get(i).getMatrixFileName().equals(divineBean.getMatrixFileName())) {
				index = i;
			}
		}
		StringBuffer sb = new StringBuffer("1\u25bd").append(index).append("\u25bd");
		sb.append(PublicUtils.getTimeStr("yyyyMMddHHmmss")).append("\u25bd");
		sb.append(cardCount).append("\u25bd").append(divineBean.getName());
		for (int i = 0; i < cardCount; i++) {
			CardType type = faceSprites.get(i).getCardType();
			// Each position stores card index, orientation and tag, the fields
			// TarotMatrixDetailActivity splits back apart in display mode 1.
			sb.append("#").append(type.getCardResIndex()).append(",").append(type.getIsUp())
					.append(",").append(type.getStrTag());
		}
		sb.append("\u25b3");
		// true appends, so earlier readings are kept. The save button is disabled only when the
		// write succeeds, so a failed save can be tried again.
		if (Utils.writeStrToFile(PublicUtils.PIC_DIR, "spreadsaved.pt", sb.toString(), true)) {
			PublicUtils.toastInfo(this, R.string.game_saved);
			findViewById(R.id.game_save).setEnabled(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		PublicUtils.onPauseAction(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PublicUtils.onResumeAction(this);
	}
}
