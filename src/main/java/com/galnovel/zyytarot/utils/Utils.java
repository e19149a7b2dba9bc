/*
 * Holds shared static settings, mostly read and written by other screens, along with helpers for
 * dialogs, AndEngine options, loading card images, parsing spread files from assets, and reading
 * and writing UTF-8 text files. Card images come from assets, from downloaded copies or from the
 * network. Images and spreads are read synchronously on the calling thread. Only a card image that
 * is not on the device is fetched through PublicUtils' image loader, which reports to the same
 * callback.
 */
package com.galnovel.zyytarot.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.galnovel.ad.InstAd;
import com.galnovel.publicutils.PublicImageLoader.ImageCallback;
import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.beans.CardBean;
import com.galnovel.zyytarot.beans.DivineBean;
import com.galnovel.zyytarot.beans.FileType;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Settings and helpers shared by the tarot screens.
 */
public class Utils {

	/** Width of the game camera; the height follows the screen's aspect ratio */
	public static int CAMERA_WIDTH = 480;
	/**
	 * Zero until set; createEngineOptions fills it in while it is still zero.
	 */
	public static int CAMERA_HEIGHT;
	/**
	 * showTip sizes its dialogs as fractions of these two.
	 */
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	/** 22 (major arcana) or 78 cards */
	public static int sCardCount = 22;
	public static boolean sISZH = false;
	/** The deck the readings use */
	public static String sTarotKind = "Original Rider";
	/** Root of the spread assets: "matrix-en", or "matrix" for Chinese */
	public static String sMatrixName = "matrix-en";
	/** Spread folders, in the order of R.array.tarot_types */
	public static String[] sMatrixDirName = { "daily", "general", "love",
			"career", "decision" };
	/** The texts of card k: 0..21 major arcana, 22..77 minor arcana */
	public static int[] sCardContentRes = {
			R.array.card_0, R.array.card_1, R.array.card_2, R.array.card_3, R.array.card_4, R.array.card_5,
			R.array.card_6, R.array.card_7, R.array.card_8, R.array.card_9, R.array.card_10, R.array.card_11,
			R.array.card_12, R.array.card_13, R.array.card_14, R.array.card_15, R.array.card_16, R.array.card_17,
			R.array.card_18, R.array.card_19, R.array.card_20, R.array.card_21, R.array.card_22, R.array.card_23,
			R.array.card_24, R.array.card_25, R.array.card_26, R.array.card_27, R.array.card_28, R.array.card_29,
			R.array.card_30, R.array.card_31, R.array.card_32, R.array.card_33, R.array.card_34, R.array.card_35,
			R.array.card_36, R.array.card_37, R.array.card_38, R.array.card_39, R.array.card_40, R.array.card_41,
			R.array.card_42, R.array.card_43, R.array.card_44, R.array.card_45, R.array.card_46, R.array.card_47,
			R.array.card_48, R.array.card_49, R.array.card_50, R.array.card_51, R.array.card_52, R.array.card_53,
			R.array.card_54, R.array.card_55, R.array.card_56, R.array.card_57, R.array.card_58, R.array.card_59,
			R.array.card_60, R.array.card_61, R.array.card_62, R.array.card_63, R.array.card_64, R.array.card_65,
			R.array.card_66, R.array.card_67, R.array.card_68, R.array.card_69, R.array.card_70, R.array.card_71,
			R.array.card_72, R.array.card_73, R.array.card_74, R.array.card_75, R.array.card_76, R.array.card_77 };
	/** Icons of the R.array.tarot_types cells */
	public static int[] IMAGEICON_RES = { R.drawable.type_icon_daily,
			R.drawable.type_icon_general, R.drawable.type_icon_love,
			R.drawable.type_icon_career, R.drawable.type_icon_decision };
	public static boolean isHaoPing = false;
	public static int mainPageTime = 0;

	/** Sets sISZH from the locale */
	public static void checkZH(Context context) {
		// Compares only the language, so both zh_CN and zh_TW locales count as Chinese.
		sISZH = "zh".equals(context.getResources().getConfiguration().locale
				.getLanguage());
	}

	public static void vlog(String msg) {
		Log.d("tarot", msg);
	}

	/** A confirm/cancel dialog; msg may be null */
	public static void showChoose(Activity activity, String title, String msg,
			ChooseListener listener) {
		// One listener serves both buttons. With setCancelable(false), neither back nor an outside
		// touch closes the dialog, so the listener always hears one answer.
		ChooseClickListener clickListener = new ChooseClickListener(listener);
		new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
				.setPositiveButton(android.R.string.ok, clickListener)
				.setNegativeButton(android.R.string.cancel, clickListener)
				.setCancelable(false).show();
	}

	public static void showChoose(Activity activity, int titleRes, int msgRes,
			ChooseListener listener) {
		// Both ids must be real string resources, because getString throws for an unknown id.
		showChoose(activity, activity.getString(titleRes),
				activity.getString(msgRes), listener);
	}

	public static void showTip(Activity activity, String title, String msg) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * A tip sized w and h of the screen; null texts show the deck screen's detail tip.
	 */
	public static void showTip(Activity activity, String title, String msg,
			float w, float h) {
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle(title == null ? activity.getString(R.string.sm_note) : title)
				.setMessage(msg == null ? activity.getString(R.string.detail_tip) : msg)
				.setPositiveButton(android.R.string.ok, null).create();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Example: SCREEN_WIDTH 720 and w 0.9 give a width of 648 pixels; the cast truncates any
		// fraction.
		params.width = (int) (SCREEN_WIDTH * w);
		params.height = (int) (SCREEN_HEIGHT * h);
		dialog.show();
	}

	/**
	 * The game screens' engine: a portrait camera CAMERA_WIDTH wide and CAMERA_HEIGHT high. Only
	 * the main screen sets CAMERA_HEIGHT; after a process restore it follows the display.
	 */
	public static EngineOptions createEngineOptions(Context context) {
		if (CAMERA_HEIGHT == 0) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Multiplies before dividing to keep integer precision: a 1080x1920 display gives
			// 480*1920/1080 = 853.
			CAMERA_HEIGHT = CAMERA_WIDTH * dm.heightPixels / dm.widthPixels;
		}
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// true asks for full screen; RatioResolutionPolicy keeps the camera's aspect ratio and
		// letterboxes if the surface differs.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	/** A file below the folder of downloaded decks, e.g. "cards/<kind>/big/The Fool.jpg" */
	public static File getLocalFile(String path) {
		return new File(PublicUtils.PIC_DIR, path);
	}

	/**
	 * Hands the card image at path (an asset path or an url) to callback, reported as key. An url
	 * whose file was downloaded into the deck folder is read from there, any other through the
	 * image loader.
	 */
	public static void loadCardImage(Context context, String path, ImageCallback callback,
			String key) {
		Drawable drawable = null;
		try {
			if (path.startsWith("http://")) {
				File file = getLocalFile(path.substring(path.indexOf("/tarot/") + 7));
				if (!file.exists()) {
					// The loader reports on its own, so this path returns before the callback
					// below.
					PublicUtils.getImageLoader(context).loadDrawable(0, path, callback, false, key);
					return;
				}
				drawable = Drawable.createFromPath(file.getPath());
			} else {
				InputStream is = context.getAssets().open(path);
				drawable = Drawable.createFromStream(is, path);
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for assets and local copies, and also after any failure, in which case the
		// callback gets a null drawable.
		callback.imageLoaded(0, drawable, key);
	}

	/**
	 * Lists the image files of deck kindDir named in sections 1 (big) to sections-1 (small) of
	 * its .info, e.g. "big/The Fool.jpg", each with whether it is on the sd card (onSdCard; the
	 * assets hold every file).
	 */
	public static ArrayList checkExist(Context context, String kindDir, int sections,
			boolean onSdCard) {
		ArrayList files = new ArrayList();
		try {
			String info = readAsset(context, "cards/" + kindDir + "/" + kindDir + ".info");
			// Line breaks are dropped first so that none ends up inside a file name. The text is
			// then split into sections on the mark, and section 0 is skipped.
			String[] parts = info.replace("\n", "").replace("\r", "").split("△");
			// Sections 1 to sections-1 are read: with sections 3, that is parts 1 and 2. Too few
			// parts throws, and the list keeps what was added before.
			for (int i = 1; i < sections; i++) {
				String[] cards = parts[i].split("#");
				for (int j = 0; j < cards.length; j++) {
					FileType file = new FileType();
					// The name is the second '@' field of an entry: "x@The Fool" in section 1
					// gives "big/The Fool.jpg", and any later section gives "small/...".
					file.fileName = (i == 1 ? "big/" : "small/") + cards[j].split("@")[1] + ".jpg";
					// For an asset deck every file counts as saved; for an sd card deck the file
					// must exist under PIC_DIR.
					file.isSaved = !onSdCard
							|| getLocalFile("cards/" + kindDir + "/" + file.fileName).exists();
					files.add(file);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return files;
	}

	/** True when the deck was downloaded to the sd card, so its images go by url */
	public static boolean isSdCard(String kind) {
		// A plain file of that name does not count.
		return getLocalFile("cards/" + kind).isDirectory();
	}

	/** Today as yyyyMMdd */
	public static String getTodayStr() {
		// Fixed-width digits in the device's time zone, so two such strings compare correctly as
		// text.
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/** The UTF-8 text of dir/name, or null */
	public static String readStrFromFile(String dir, String name) {
		try {
			// Any failure, a missing file included, gives null.
			return readAll(new InputStreamReader(new FileInputStream(new File(dir, name)), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static boolean writeStrToFile(String dir, String name, String text, boolean append) {
		try {
			// Makes the folder first. append true adds to the end of the file and false replaces
			// it; the method returns false on any failure.
			new File(dir).mkdirs();
			OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(
					new File(dir, name), append), "UTF-8");
			writer.write(text);
			writer.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** The folder for saved pictures, or null when it cannot be made */
	public static String getPicSaveDir(Context context) {
		File dir = getLocalFile("pictures");
		// An existing folder is returned as is; otherwise it is made, and null comes back when
		// mkdirs fails.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return null;
		}
		return dir.getPath();
	}

	/** The interstitial ad; the ad stand-in shows none */
	public static void showInstAd(Activity activity) {
		InstAd.show(activity);
	}

	/**
	 * Reads the spread file sMatrixName/matrixDirName/fileName: line 1 its index, line 2 its name,
	 * then one "cardIndex#title#content" line per position. Null when it cannot be read.
	 */
	public static DivineBean readDivineBean(Context context, String matrixDirName, String fileName) {
		try {
			String[] lines = readAsset(context, sMatrixName + "/" + matrixDirName + "/" + fileName)
					.split("\n");
			DivineBean bean = new DivineBean();
			bean.setIndex(Integer.parseInt(lines[0].trim()));
			bean.setName(lines[1].trim());
			// indexOf gives -1 when matrixDirName is not one of sMatrixDirName.
			bean.setMatrixIndex(Arrays.asList(sMatrixDirName).indexOf(matrixDirName));
			bean.setMatrixFileName(fileName);
			// String.split drops trailing empty strings, so a final newline adds no position. A
			// blank line in the middle fails parseInt, and then the whole spread is null.
			for (int i = 2; i < lines.length; i++) {
				// trim also strips a "\r" from Windows line ends. The limit of 3 keeps any further
				// '#' in the content, so "2#Past#a # b" gives content "a # b".
				String[] parts = lines[i].trim().split("#", 3);
				CardBean card = new CardBean();
				card.setCardIndex(Integer.parseInt(parts[0]));
				card.setBiaoti(parts[1]);
				card.setContent(parts[2]);
				bean.getCards().add(card);
			}
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Every spread of folder sMatrixDirName[matrixIndex], in AssetManager.list order */
	public static ArrayList<DivineBean> readDivineBeans(Context context, int matrixIndex) {
		ArrayList<DivineBean> beans = new ArrayList<DivineBean>();
		try {
			// An index outside sMatrixDirName throws and is caught, giving an empty list.
			String dir = sMatrixDirName[matrixIndex];
			String[] files = context.getAssets().list(sMatrixName + "/" + dir);
			for (int i = 0; i < files.length; i++) {
				// Unreadable or malformed files are skipped, so one bad file does not fail the
				// folder.
				DivineBean bean = readDivineBean(context, dir, files[i]);
				if (bean != null) {
					beans.add(bean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beans;
	}

	/** Every spread, folder by folder in sMatrixDirName order, each folder in readDivineBeans order */
	public static ArrayList<DivineBean> readAllDivineBeans(Context context) {
		ArrayList<DivineBean> beans = new ArrayList<DivineBean>();
		// The order must stay stable, because saved readings refer to spreads by their index in
		// this list.
		for (int i = 0; i < sMatrixDirName.length; i++) {
			beans.addAll(readDivineBeans(context, i));
		}
		return beans;
	}

	private static String readAsset(Context context, String path) throws Exception {
		// Asset text is always decoded as UTF-8.
		return readAll(new InputStreamReader(context.getAssets().open(path), "UTF-8"));
	}

	/** The whole text, the reader closed */
	private static String readAll(InputStreamReader isr) throws Exception {
		// Reads 4096 chars at a time until read returns -1 at the end.
		StringBuffer sb = new StringBuffer();
		char[] buf = new char[4096];
		int len;
		while ((len = isr.read(buf)) != -1) {
			sb.append(buf, 0, len);
		}
		isr.close();
		return sb.toString();
	}
}
