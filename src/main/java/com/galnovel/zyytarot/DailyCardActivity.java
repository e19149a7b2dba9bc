/*
 * Runs the daily draw on an AndEngine layout game screen. onCreate reads the deck and the one-card
 * spread and picks the card. AndEngine then calls onCreateResources to load the card back and
 * table textures, and onCreateScene to build the table and start the deal. When the deal ends,
 * DailyCardPlacedListener sets cardPlaced and calls onCardPlaced, which stores today's card; only
 * after that does the open button's listener call openCard.
 */
package com.galnovel.zyytarot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.beans.FileType;
import com.galnovel.zyytarot.utils.Utils;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The daily card: draws one card of the deck cardtypekey, deals it to the middle of the table and,
 * once the open button is tapped, shows its meaning in DaliyCardDetailActivity.
 */
public class DailyCardActivity extends SimpleLayoutGameActivity {
	/** The one-card spread daily/daily.txt */
	DivineBean spread = null;
	/** Set when the card has landed on the table */
	boolean cardPlaced = false;
	/** The deck */
	String cardKind = null;
	/** The card drawn */
	CardType cardType = null;
	CardSprite cardSprite = null;

	private ITextureRegion backRegion = null;
	private ITextureRegion bottomRegion = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before super.onCreate sets up the content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		cardKind = getIntent().getStringExtra("cardtypekey");
		spread = Utils.readDivineBean(this, Utils.sMatrixDirName[0], "daily.txt");
		Collections.sort(spread.getCards(), new CardIndexComparator(this));

		// One of the first sCardCount cards, upright (1) or reversed (0). Its strTag is its image
		// file below the deck folder, e.g. "big/The Fool".
		Random random = new Random();
		// index runs from 0 to sCardCount-1 and is used both as the content index and as the
		// position in the checkExist file list, so that list must hold the cards in the same order
		// with at least sCardCount entries.
		int index = random.nextInt(Utils.sCardCount);
		ArrayList files = Utils.checkExist(this, cardKind, 3, false);
		String fileName = ((FileType) files.get(index)).fileName;
		// Drops the last four characters: "big/The Fool.jpg", 16 characters long, becomes its
		// first 12.
		cardType = new CardType(index, random.nextInt(2),
				fileName.substring(0, fileName.length() - ".jpg".length()));
	}

	@Override
	protected int getLayoutID() {
		return R.layout.daily_card;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.daily_render_view;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return Utils.createEngineOptions(this);
	}

	@Override
	protected void onCreateResources() throws IOException {
		BitmapTexture backTexture = new BitmapTexture(getTextureManager(),
				new DailyCardStreamOpener(this, "gameimgs/pai_back.png"));
		backTexture.load();
		backRegion = TextureRegionFactory.extractFromTexture(backTexture);
		BitmapTexture bottomTexture = new BitmapTexture(getTextureManager(),
				new DailyCardStreamOpener(this, "gameimgs/tarot_bottom.png"));
		bottomTexture.load();
		bottomRegion = TextureRegionFactory.extractFromTexture(bottomTexture);
	}

	@Override
	protected Scene onCreateScene() {
		// The title views are set up on the UI thread, because only that thread may touch them.
		runOnUiThread(new DailyCardTitleRunnable(this));

		Scene scene = new Scene();
		// The table image is stretched over the whole camera area.
		scene.attachChild(new Sprite(0, 0, Utils.CAMERA_WIDTH, Utils.CAMERA_HEIGHT,
				bottomRegion, getVertexBufferObjectManager()));

		// The deal: the card back drops from above the table to its middle.
		float x = (Utils.CAMERA_WIDTH - backRegion.getWidth()) / 2f;
		float y = (Utils.CAMERA_HEIGHT - backRegion.getHeight()) / 2f;
		cardSprite = new CardSprite(x, -backRegion.getHeight(), backRegion,
				getVertexBufferObjectManager());
		cardSprite.setCardType(cardType);
		scene.attachChild(cardSprite);
		// The one-second move ends in DailyCardPlacedListener.
		cardSprite.registerEntityModifier(new MoveModifier(1f, x, -backRegion.getHeight(), x, y,
				new DailyCardPlacedListener(this)));
		return scene;
	}

	/** Keeps today's card for the daily card cell and the fortunes row. */
	void onCardPlaced() {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		editor.putString("daily_day_key", Utils.getTodayStr());
		editor.putInt("daily_index_key", cardType.getCardResIndex());
		editor.putInt("daily_isup_key", cardType.getIsUp());
		editor.putString("daily_strtag_key", cardType.getStrTag());
		// commit writes synchronously, so the values are stored before this call returns.
		editor.commit();
	}

	/** Opens the card: its meaning replaces this screen. */
	void openCard() {
		Intent intent = new Intent();
		intent.setClass(this, DaliyCardDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("type_key", cardType);
		bundle.putString("cardtypekey", cardKind);
		intent.putExtras(bundle);
		startActivity(intent);
		// finish() takes this screen off the stack, so going back from the detail screen skips the
		// table.
		finish();
	}
}
