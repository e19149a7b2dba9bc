/*
 * Sends imageUrl under "imageurlkey" and isUp under "isupkey", the keys TarotPicViewerActivity
 * reads; an isUp of 0 makes the viewer turn the image 180 degrees. The viewer is started from the
 * owner's activity.
 */
package com.galnovel.zyytarot.utils;

import android.content.Intent;
import android.view.View;

import com.galnovel.zyytarot.TarotPicViewerActivity;
import com.galnovel.zyytarot.beans.InfoBean;

/**
 * Opens the card image of the info dialog in the picture viewer.
 */
class PicViewerClickListener implements View.OnClickListener {
	final InfoShowUtils owner;
	final InfoBean bean;

	PicViewerClickListener(InfoShowUtils owner, InfoBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, TarotPicViewerActivity.class);
		intent.putExtra("imageurlkey", bean.getImageUrl());
		intent.putExtra("isupkey", bean.getIsUp());
		owner.activity.startActivity(intent);
	}
}
