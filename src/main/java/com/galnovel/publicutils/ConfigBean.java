/*
 * Holds the installed version name together with update and test-ad values that the config XML
 * parser fills in through the setters. The constructor reads the installed version from the
 * package manager. haveNewVersion compares the two dotted version strings one part at a time.
 */
package com.galnovel.publicutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 读取配置文件返回的xml中内容的对应bean，包括新版本更新信息，广告信息
 * 
 */
public class ConfigBean {
	public static final int TAG = 1;
	public static final int OTHERTAG = 2;

	private String nowVersion = "";// 当前版本
	private String newVersion = "";
	private String newVersionInfo = "";
	private String newVersionUrl = "";
	/**
	 * Defaults to "0" until the config sets a value.
	 */
	private String ceShiAd = "0";// 测试广告

	/**
	 * Stays null unless the config supplies a non-empty shop-info element.
	 */
	public String shopHelpInfo = null;

	public ConfigBean(Context mContext) {
		PackageManager manager = mContext.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
			nowVersion = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public String getCeShiAd() {
		return ceShiAd;
	}

	public String getNewVersion() {
		return newVersion;
	}

	public String getNewVersionInfo() {
		return newVersionInfo;
	}

	public String getNewVersionUrl() {
		return newVersionUrl;
	}

	/**
	 * 获取当前应用的版本名称
	 * 
	 * @return
	 */
	public String getNowVersion() {
		return nowVersion;
	}

	/**
	 * 判断是否有最新版
	 * 
	 * @return true有最新版false为没有最新版本
	 */
	public boolean haveNewVersion() {
		if (nowVersion == null || newVersion == null) {
			return false;
		}
		if (newVersion.equals("") || nowVersion.equals("")) {
			return false;
		}
		// split takes a regex, so the dot is escaped to split on literal dots.
		String[] news = newVersion.split("\\.");
		String[] nows = nowVersion.split("\\.");
		// Runs to the longer part count and pads missing parts with "0", so "1.2" equals "1.2.0"
		// and "1.2.1" beats "1.2".
		for (int i = 0; i < news.length || i < nows.length; i++) {
			String a = i < news.length ? news[i] : "0";
			// Example: new "1.10" against now "1.9": the first parts are equal, then 10 - 9 = 1 >
			// 0 gives true, where a string comparison would rank "10" below "9"; a part such as
			// "2a" falls back to compareTo.
			String b = i < nows.length ? nows[i] : "0";
			// 数字部分按数值比较，带字母的部分按字符串比较
			int c = a.matches("\\d+") && b.matches("\\d+")
					? Integer.parseInt(a) - Integer.parseInt(b) : a.compareTo(b);
			if (c != 0) {
				return c > 0;
			}
		}
		// Every part compared equal, so there is no newer version.
		return false;
	}

	public void setCeShiAd(String ceShiAd) {
		this.ceShiAd = ceShiAd;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public void setNewVersionInfo(String newVersionInfo) {
		this.newVersionInfo = newVersionInfo;
	}

	public void setNewVersionUrl(String newVersionUrl) {
		this.newVersionUrl = newVersionUrl;
	}

	public void setNowVersion(String nowVersion) {
		this.nowVersion = nowVersion;
	}

}
