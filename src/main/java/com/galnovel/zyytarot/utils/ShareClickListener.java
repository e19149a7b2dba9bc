/*
 * Builds the share text from every row: each present part goes on its own line, followed by a
 * blank line. Rows (T, C) and (null, D) give "T\nC\n\nD\n\n", which is trimmed to "T\nC\n\nD".
 */
package com.galnovel.zyytarot.utils;

import android.view.View;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.zyytarot.beans.InfoBean;
import com.galnovel.zyytarot.beans.InfoBeanItem;

/**
 * Shares the texts of the card info dialog, one "title\ncontent" block per row.
 */
class ShareClickListener implements View.OnClickListener {
	final InfoShowUtils owner;
	final InfoBean bean;

	ShareClickListener(InfoShowUtils owner, InfoBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < bean.getInfoItems().size(); i++) {
			InfoBeanItem item = bean.getInfoItems().get(i);
			if (item.getTitle() != null) {
				text.append(item.getTitle()).append("\n");
			}
			if (item.getContent() != null) {
				text.append(item.getContent()).append("\n");
			}
			text.append("\n");
		}
		// trim drops the trailing blank lines, and leaves an empty string when no row has any
		// text.
		PublicUtils.sendText(owner.activity, text.toString().trim());
	}
}
