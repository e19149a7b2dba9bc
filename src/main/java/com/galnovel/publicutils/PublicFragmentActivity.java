/*
 * Base FragmentActivity that ties a rating-reward flow and a reading-mode screen brightness to the
 * lifecycle. onResume records this activity as PublicUtils.sCurrentContext and runs doGoodMission.
 * doGoodMission counts resumes in static PublicUtils state and either broadcasts a reward or, at
 * the configured count, posts a mission request. showGoodDialog builds the rating prompt, whose
 * three buttons share the dialog and the preferences. onStart applies night or day brightness from
 * sReadMode, and onStop turns automatic brightness back on if the night switch had turned it off.
 */
package com.galnovel.publicutils;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

public class PublicFragmentActivity extends FragmentActivity {

	/**
	 * System brightness saved by switchToNightMode, on the 0–255 settings scale. The value -1
	 * means unread or unreadable, and returnToNormal does nothing while it is -1.
	 */
	public int sSystemBrightNess = -1;
	/**
	 * Set by switchToNightMode when the system was in automatic mode; onStop reads it to restore
	 * automatic mode.
	 */
	public boolean automaticBrightness = false;
	/**
	 * Night brightness on the 0–255 scale; 30 becomes a window brightness of 30/255, about 0.118.
	 */
	public final int nightModeBrightNess = 30;

	/**
	 * Builds and shows the rating dialog. The format string is filled with sGoodMoney and
	 * sGoodPoints, and then two ranges are colored between marker characters found in the
	 * formatted text. The span bounds therefore depend on those characters appearing in the
	 * localized string.
	 */
	void showGoodDialog() {
		String goodtip = getResources().getString(R.string.public_gooddialog_content);
		goodtip = String.format(goodtip, PublicUtils.sGoodMoney, PublicUtils.sGoodPoints);
		// start is one past the opening marker, so the marker itself stays uncolored; end is the
		// closing marker's index, which setSpan treats as exclusive.
		int start = goodtip.indexOf("得") + 1;
		int end = goodtip.lastIndexOf("星");
		int start2 = goodtip.indexOf("和") + 1;
		int end2 = goodtip.indexOf("积");
		SpannableStringBuilder style = new SpannableStringBuilder(goodtip);
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.public_xingbi_color)), start, end,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.public_xingbi_color)), start2, end2,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
		Dialog dialog = new Dialog(PublicFragmentActivity.this, R.style.public_dialog_style);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.public_tipgooddialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Width is seven eighths of the screen, so 720 px gives 630.
		lp.width = PublicUtils.screenWidth * 7 / 8;
		TextView content = (TextView) dialog.findViewById(R.id.content);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setText(R.string.public_gooddialog_title);
		content.setText(style);
		TextView haoping = (TextView) dialog.findViewById(R.id.haoping);
		// All three buttons receive the same preferences and dialog, so each can record the user's
		// choice and close it.
		haoping.setOnClickListener(new RateClickListener(PublicFragmentActivity.this, sharePreferences, dialog));
		TextView notTip = (TextView) dialog.findViewById(R.id.nottip);
		notTip.setOnClickListener(new NotTipClickListener(PublicFragmentActivity.this, sharePreferences, dialog));
		TextView tip = (TextView) dialog.findViewById(R.id.tipnext);
		tip.setOnClickListener(new NextTipClickListener(PublicFragmentActivity.this, sharePreferences, dialog));
		dialog.setOnDismissListener(new DialogDismissListener(PublicFragmentActivity.this));
		// Set before show because doGoodMission does nothing while this flag is true, which stops
		// a second round while the prompt is up.
		PublicUtils.sIsGoodDialog = true;
		dialog.show();
	}

	/**
	 * Runs on every resume. It needs a user id above zero, no rating dialog showing, and a channel
	 * key other than -1. If a rating is in progress, it clears that flag and, when sGoodTimeOn is
	 * also set, clears it too and broadcasts a goodreward request. Otherwise it counts the resume
	 * and acts only when the count equals sGoodTipCount exactly: with a tip count of 3, the third
	 * resume triggers it and later ones do not.
	 */
	public void doGoodMission() {
		if (PublicUtils.sUserId > 0 && !PublicUtils.sIsGoodDialog && PublicUtils.sGoodTipChannelKey != -1) {
			if (PublicUtils.sIsGooding) {
				PublicUtils.sIsGooding = false;
				if (PublicUtils.sGoodTimeOn) {
					PublicUtils.sGoodTimeOn = false;
					System.out.println("@@@--->>进行好评奖励");
					Intent intent = new Intent("com.galnovel.broadcasthelper");
					intent.putExtra("type", "goodreward");
					sendBroadcast(intent);
				}
			} else {
				PublicUtils.sCalCount++;
				System.out.println("@@@--->>sCalCount-->" + PublicUtils.sCalCount + ">>>" + PublicUtils.sGoodTipCount
						+ ">>>" + PublicUtils.sGoodTipChannelKey);
				if (PublicUtils.sCalCount == PublicUtils.sGoodTipCount) {
					SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(this);
					boolean goodrewarded = sharePreferences.getBoolean("goodmission_key", false);
					if (!goodrewarded) {
						String today = PublicUtils.getTimeStr("yyyyMMdd");
						// The stored day defaults to today, so the request is sent when no day has
						// been saved, and skipped once a different day is stored.
						String saveDay = sharePreferences.getString("goodmissiontip_key", today);
						System.out.println("@@@--->>doGoodMission-->begin-->>>>" + today + ">>>" + saveDay);
						if (saveDay.equals(today)) {
							MissionResponseHandler missionHandler = new MissionResponseHandler(this, sharePreferences);
							StringBuffer url = new StringBuffer();
							url.append("http://").append(HttpUtils.sDomainName)
									.append("/?main_page=mission_info");
							RequestParams param = new RequestParams();
							param.put("user_id", PublicUtils.sUserId);
							param.put("type", 11);
							HttpUtils.post(url.toString(), param, missionHandler);
						}
					} else {
						System.out.println("@@@-->>好评奖励已经执行过了，不执行了。");
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Reads the system brightness setting (0–255). It returns -1 if the read throws, and callers
	 * treat -1 as having no value to save.
	 */
	public int getScreenBrightness() {
		int nowBrightnessValue = -1;
		try {
			nowBrightnessValue = android.provider.Settings.System.getInt(getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nowBrightnessValue;
	}

	@Override
	protected void onResume() {
		super.onResume();
		PublicUtils.sCurrentContext = this;
		doGoodMission();
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// sReadMode 0 selects night and 1 selects day; any other value leaves brightness
			// alone. SecurityException is caught because writing system settings can be refused.
			if (PublicUtils.sReadMode == 0) {
				switchToNightMode();
			} else if (PublicUtils.sReadMode == 1) {
				switchToDayMode();
			}
		} catch (SecurityException se) {
			se.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Restores automatic mode only when switchToNightMode found it on and switched it to
			// manual.
			if (automaticBrightness) {
				Settings.System
						.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 还原为系统默认的亮度值
	 */
	public void returnToNormal() {
		// Does nothing until switchToNightMode has saved a brightness. It then forces manual mode
		// and sets the window back to the saved value scaled to 0–1, so 128 gives about 0.502.
		if (sSystemBrightNess != -1) {
			try {
				// This local shadows the field, so the field keeps the value from
				// switchToNightMode and onStop still acts on that.
				boolean automaticBrightness = Settings.System.getInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
				if (automaticBrightness) {
					Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.screenBrightness = sSystemBrightNess * (1f / 255f);
			getWindow().setAttributes(params);
		}
	}

	/**
	 * 日间模式，亮度还原为系统默认亮度
	 */
	public void switchToDayMode() {
		returnToNormal();
	}

	/**
	 * 夜间模式，设置屏幕亮度为固定的夜间亮度
	 */

	public void switchToNightMode() {
		// The current system value is saved first so returnToNormal can restore it; if it cannot
		// be read (-1), nothing changes.
		sSystemBrightNess = getScreenBrightness();
		if (sSystemBrightNess != -1) {
			try {
				// Records whether automatic mode was on before forcing manual, because the window
				// brightness override would otherwise be fought by automatic adjustment and onStop
				// needs the flag to switch it back.
				automaticBrightness = Settings.System.getInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
				if (automaticBrightness) {
					Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 设置为夜间模式亮度
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.screenBrightness = nightModeBrightNess * (1f / 255f);
			getWindow().setAttributes(params);
		}
	}

}
