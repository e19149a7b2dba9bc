/*
 * Process-wide helpers and settings: screen size, reading mode, config switches and rating mission
 * state live in static fields, and static methods cover toasts, files, image loading, sharing and
 * opening other apps. init must run first, because it sets sContext (which getPath depends on),
 * the screen size and PIC_DIR, and starts the config fetch. ConfigFetchTask reports to
 * ConfigResultCallback, which may run ForceUpdateTask and then fetch the ad config.
 */
package com.galnovel.publicutils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.galnovel.publicutils.views.SlideBean;
import com.github.stuxuhai.jpinyin.ChineseHelper;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 公共工具类：屏幕尺寸、配置开关、图片加载器、文件路径、分享和跳转
 * 
 */
public class PublicUtils {

	/**
	 * In pixels; both stay 0 until init reads the display metrics.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static Context sCurrentContext = null;// 当前显示的activity

	public static int sReadMode = 1;// 0夜间模式 1日间模式
	public static int sNightModeBrightNess = 30;// 夜间模式亮度 0-255
	public static int YUYAN = 1;// 语言，0为繁体（文字经toLong转换）
	public static int MAIN_COLOR = 0xFF7A4FB5;// 主色
	public static String PIC_DIR = null;// 保存文件的目录，init中设置

	// 配置文件设置的值
	public static String sTarotAd = null;
	public static boolean sPurchaseMenuFlag = true;
	public static int sGoodTipCount = 5;// 第几次进入时提示好评
	public static int sGoodTipChannelKey = -1;// 不为-1时打开好评提示
	public static long sGoodDelay = 10000;// 去好评后多久算完成（毫秒）

	// 好评任务
	public static int sUserId = 0;
	public static int sCalCount = 0;
	/**
	 * Cleared by DialogDismissListener when the rating dialog closes.
	 */
	public static boolean sIsGoodDialog = false;
	/**
	 * RateClickListener sets sIsGooding when the user leaves for the market, and sets sGoodTimeOn
	 * sGoodDelay ms later.
	 */
	public static boolean sIsGooding = false;
	public static boolean sGoodTimeOn = false;
	public static int sGoodMoney = 10;// 好评奖励星币
	public static int sGoodPoints = 10;// 好评奖励积分

	/**
	 * Application context, set by init and reset by getImageLoader; getPath depends on it.
	 */
	private static Context sContext = null;
	private static PublicImageLoader sImageLoader = null;

	public static void init(Context context) {
		// Keeps the application context rather than the passed activity, so static fields do not
		// hold on to a screen after it closes.
		sContext = context.getApplicationContext();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// null when neither external nor internal storage gives a usable folder.
		PIC_DIR = getFilePath(context, ".tarot");
		// 读取配置文件（新版本、域名、广告、好评），再静默检查更新
		Handler handler = new Handler(new ConfigResultCallback(sContext));
		new Thread(new ConfigFetchTask(sContext, handler)).start();
		// Posted rather than run, so the update check happens after init returns, on the same
		// thread that handles the config results.
		handler.post(new UmengUpdateTask(sContext));
	}

	/**
	 * 统计用，此版本没有统计sdk
	 */
	public static void onPauseAction(Context context) {
	}

	public static void onResumeAction(Context context) {
	}

	public static void toastInfo(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void toastInfo(Context context, String info) {
		Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 简体->繁体
	 */
	public static String toLong(String text) {
		return ChineseHelper.convertToTraditionalChinese(text);
	}

	public static String getTimeStr(String pattern) {
		// Uses the default locale and time zone; a new formatter on each call means no formatter
		// is shared between threads.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	public static PublicImageLoader getImageLoader(Context context) {
		// Later calls return the same loader whatever context they pass; only sContext is updated.
		sContext = context.getApplicationContext();
		if (sImageLoader == null) {
			sImageLoader = new PublicImageLoader(sContext);
		}
		return sImageLoader;
	}

	/**
	 * 取得（并创建）存放文件的目录，不可用时返回null
	 */
	public static String getFilePath(Context context, String folder) {
		// Tries the app's external storage first, and uses internal files when getExternalFilesDir
		// returns null.
		File dir = context.getExternalFilesDir(folder);
		if (dir == null) {
			dir = new File(context.getFilesDir(), folder);
		}
		// mkdirs also creates any missing parent folders; if the folder cannot be created the
		// method returns null.
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		return dir.getPath();
	}

	/**
	 * 网络图片在本地的保存路径，以整个url命名，不同目录下的同名图片不会混用
	 */
	public static String getPath(String url) {
		// Every ':' and '/' becomes '_', so x:/y/z.png maps to x__y_z.png in .fortunepic; sContext
		// must already be set by init or getImageLoader.
		return getFilePath(sContext, ".fortunepic") + File.separator + url.replaceAll("[:/]", "_");
	}

	/**
	 * 读取本地图片，失败返回null
	 */
	public static Bitmap getBitmap(String localPath) {
		// BitmapFactory.decodeFile returns null for a file that is missing or cannot be decoded.
		return BitmapFactory.decodeFile(localPath);
	}

	public static boolean writeFile(String path, String content, boolean append) {
		try {
			// append chooses between adding to the end of the file and replacing it; any exception
			// is printed and the method returns false.
			FileWriter writer = new FileWriter(path, append);
			writer.write(content);
			writer.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 下载轮播图配置，结果以消息1交给handler
	 */
	public static void getSlideItems(Context context, Handler handler) {
		// slide.xml is stored in .fortunepic next to the cached images, and
		// FileWriteResponseHandler gets this path along with the handler.
		StringBuffer path = new StringBuffer(getFilePath(context, ".fortunepic"));
		path.append(File.separator).append("slide.xml");
		HttpUtils.get("http://" + HttpUtils.sDomainName + "/?main_page=slide_info", new FileWriteResponseHandler(handler,
				path));
	}

	/**
	 * 解析轮播图配置，以消息1交给handler，失败时状态为"-2"
	 */
	public static void dispatchResult(Handler handler, byte[] data, boolean ok) {
		SlideBean bean = new SlideBean();
		// null data counts as a failure even when ok is true.
		if (ok && data != null) {
			bean.analyseBean(data);
		} else {
			bean.setStatus("-2");
		}
		handler.sendMessage(handler.obtainMessage(SlideBean.TAG, bean));
	}

	public static void gotoMarketAction(Context context) {
		gotoMarketAction(context, context.getPackageName());
	}

	public static void gotoMarketAction(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		// NEW_TASK lets a context that is not an activity, such as the application context, start
		// the market screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			toastInfo(context, R.string.public_nomarkets);
		}
	}

	public static void gotoEmail(Context context, String email, String subject) {
		// ACTION_SENDTO with a mailto: Uri limits the chooser to email apps; a null chooser title
		// uses the system default.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		context.startActivity(Intent.createChooser(intent, null));
	}

	public static void sendText(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, null));
	}

	public static void sendTextAndPic(Context context, String text, String pic) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// pic must be a local file path; it is sent as a file Uri.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pic)));
		context.startActivity(Intent.createChooser(intent, null));
	}

}
