/*
 * Holder for one fortune row: image resource, title and content text.
 */
package com.galnovel.zyytarot;

class FortuneItem {
	FortuneItem(TarotFortunesActivity tarotFortunesActivity) {
		activity = tarotFortunesActivity;
	}

	final TarotFortunesActivity activity;
	public int imageRes;
	public String title;
	public String content;
}
