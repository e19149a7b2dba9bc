/*
 * ShareClickListener also leaves a null part out of the shared text, while an empty string still
 * counts as present.
 */
package com.galnovel.zyytarot.beans;

/**
 * One row of the card info dialog; a null title or content hides that part.
 */
public class InfoBeanItem {
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
