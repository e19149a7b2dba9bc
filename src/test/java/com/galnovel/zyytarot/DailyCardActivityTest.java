package com.galnovel.zyytarot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galnovel.zyytarot.utils.Utils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyCardActivityTest {

	private static DailyCardActivity start() {
		return Robolectric.buildActivity(DailyCardActivity.class,
				new Intent().putExtra("cardtypekey", "Original Rider")).setup().get();
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void dealsOpensStoresTodaysCardAndShowsItsDetail() throws Exception {
		DailyCardActivity a = start();
		assertEquals("Daily Card", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
		View open = a.findViewById(R.id.open_btn);
		open.performClick();
		assertNull("still dealing", shadowOf(a).getNextStartedActivity());

		idle(1200);
		assertTrue(a.cardSprite.isPlaced());
		assertEquals((Utils.CAMERA_HEIGHT - a.cardSprite.getHeight()) / 2f, a.cardSprite.getY(), 0.01f);
		open.performClick();

		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DaliyCardDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Original Rider", next.getStringExtra("cardtypekey"));
		CardType card = (CardType) next.getSerializableExtra("type_key");
		assertTrue(card.getCardResIndex() < Utils.sCardCount);
		a.getAssets().open("cards/Original Rider/" + card.getStrTag() + ".jpg").close();
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(a);
		assertEquals(Utils.getTodayStr(), p.getString("daily_day_key", ""));
		assertEquals(card.getCardResIndex(), p.getInt("daily_index_key", -1));
		assertEquals(card.getIsUp(), p.getInt("daily_isup_key", -1));
		assertEquals(card.getStrTag(), p.getString("daily_strtag_key", ""));
		assertTrue(a.isFinishing());
	}

	/** The engine stand-in under the screen: modifier timing, collisions, touches, capture. */
	@Test
	public void engineRunsModifiersTouchesAndCaptureOnTheScreen() throws Exception {
		DailyCardActivity a = start();
		idle(500);
		assertFalse("the deal takes its second", a.cardPlaced);
		idle(700);
		assertTrue(a.cardPlaced);

		final CardSprite card = a.cardSprite;
		final List<String> seen = new ArrayList<>();
		card.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0f, new IEntityModifierListener() {
			public void onModifierStarted(IModifier<IEntity> m, IEntity item) {
				seen.add("start");
			}

			public void onModifierFinished(IModifier<IEntity> m, IEntity item) {
				seen.add("finish " + (item == card));
			}
		}));
		idle(100);
		assertEquals("[start]", seen.toString());
		idle(500);
		assertEquals("[start, finish true]", seen.toString());
		assertEquals(0f, card.getAlpha(), 0.001f);

		Scene scene = a.getEngine().getScene();
		Sprite probe = new Sprite(card.getX() + 20, card.getY() + 20, card.getTextureRegion(),
				a.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				seen.add(e.getAction() + " " + Math.round(x) + "," + Math.round(y));
				return true;
			}
		};
		scene.attachChild(probe);
		scene.registerTouchArea(probe);
		assertTrue(probe.collidesWith(card));
		probe.setX(card.getX() + card.getWidth() + 1);
		assertFalse(probe.collidesWith(card));

		View view = a.findViewById(R.id.daily_render_view);
		float sx = view.getWidth() / (float) Utils.CAMERA_WIDTH;
		float sy = view.getHeight() / (float) Utils.CAMERA_HEIGHT;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				(probe.getX() + 10) * sx, (probe.getY() + 5) * sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				(card.getX() + 10) * sx, (card.getY() + 5) * sy, 0));
		assertEquals("[start, finish true, 0 10,5]", seen.toString());

		File png = File.createTempFile("daily", ".png");
		ScreenCapture capture = new ScreenCapture();
		scene.attachChild(capture);
		capture.capture(view.getWidth(), view.getHeight(), png.getPath(),
				new ScreenCapture.IScreenCaptureCallback() {
					public void onScreenCaptured(String path) {
						seen.add("captured " + path);
					}

					public void onScreenCaptureFailed(String path, Exception e) {
						seen.add("failed");
					}
				});
		assertEquals("captured " + png.getPath(), seen.get(seen.size() - 1));
		assertTrue(png.length() > 0);
	}
}
