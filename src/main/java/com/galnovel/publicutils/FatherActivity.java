/*
 * Base activity that dims the window in night mode. On each start, PublicUtils.sReadMode 0 saves
 * the system brightness, switches an automatic brightness mode to manual, and sets the window to
 * the night level. Mode 1 restores the window to the saved brightness. onStop sets the system back
 * to automatic when night mode found it automatic. onResume records the activity in
 * PublicUtils.sCurrentContext.
 */
package com.galnovel.publicutils;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

/**
 *  父activity类，主要提供夜间模式的处理
 *
 */
public class FatherActivity extends Activity {


	/**
	 * Returns the system brightness as 0 to 255, or -1 when it cannot be read; the switch methods
	 * treat -1 as unknown.
	 */
	public int getScreenBrightness() {
		int value = -1;
		try {
			value = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	@Override
	protected void onResume() {
		super.onResume();

		PublicUtils.sCurrentContext = this;
	}

	/**
	 * Set only by switchToNightMode; while it is -1, returnToNormal does nothing.
	 */
	public int sSystemBrightNess = -1;
	public boolean automaticBrightness = false;
	/**
	 * Copied from PublicUtils once, when the instance is built.
	 */
	public final int nightModeBrightNess = PublicUtils.sNightModeBrightNess;

	@Override
	protected void onStart() {
		super.onStart();
		try {

			if (PublicUtils.sReadMode == 0) {
				switchToNightMode();
			} else if (PublicUtils.sReadMode == 1) {
				switchToDayMode();
			}

		} catch (SecurityException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// automaticBrightness is set only in switchToNightMode, so automatic mode is restored
			// only when night mode saw it on.
			if (automaticBrightness) {
				Settings.System.putInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE,
						Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void returnToNormal() {
		if (sSystemBrightNess != -1) {
			try {
				boolean automaticFlag = Settings.System.getInt(
						getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
				// As in night mode, an automatic system mode is set to manual before the window
				// value is applied.
				if (automaticFlag) {
					Settings.System.putInt(
							getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			WindowManager.LayoutParams wl = getWindow().getAttributes();
			// Window brightness is a fraction from 0 to 1, so the 0 to 255 value is scaled: 128
			// becomes about 0.50.
			wl.screenBrightness = sSystemBrightNess * (1f / 255f);
			// Apply the Change
			getWindow().setAttributes(wl);

		}
	}

	public void switchToDayMode() {

		returnToNormal();

	}

	public void switchToNightMode() {

		sSystemBrightNess = getScreenBrightness();

		if (sSystemBrightNess != -1) {
			try {
				automaticBrightness = Settings.System.getInt(
						getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
				if (automaticBrightness) {
					Settings.System.putInt(
							getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			WindowManager.LayoutParams wl = getWindow().getAttributes();
			wl.screenBrightness = nightModeBrightNess * (1f / 255f);
			getWindow().setAttributes(wl);

		}

	}

}
