/*
 * Filled by VersionResponseHandler; missing notes arrive as empty strings.
 */
package com.galnovel.zyytarot.utils;

/**
 * The newest version the update check found.
 */
public class TarotInfo {
	public int versionCode;
	/** Chinese notes */
	public String versionInfo;
	public String versionInfoEn;
	public String packageName;
}
