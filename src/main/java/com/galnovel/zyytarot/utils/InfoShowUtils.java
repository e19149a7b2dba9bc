/*
 * Builds and shows a title-less dialog listing an InfoBean's items. When the bean has an image
 * url, a card viewer header with a TarotView goes above the list and gets a
 * PicViewerClickListener. A shared bean also reveals a share icon. Items come through
 * InfoItemsAdapter, and the ok text dismisses the dialog. headerView keeps the last header built
 * by this instance.
 */
package com.galnovel.zyytarot.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.zyytarot.R;
import com.galnovel.zyytarot.TarotView;
import com.galnovel.zyytarot.beans.InfoBean;

public class InfoShowUtils {

	Activity activity = null;
	LayoutInflater inflater;
	View headerView = null;

	public InfoShowUtils(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	public void showInfo(InfoBean bean) {
		Dialog dialog = new Dialog(activity, R.style.customerDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.cardinfo_item_list);// 页面布局

		dialog.setCanceledOnTouchOutside(true);

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Width and height are nine tenths of the Utils screen size with integer division, e.g. a
		// width of 1080 gives 1080*9/10 = 972.
		params.width = Utils.SCREEN_WIDTH * 9 / 10;
		params.height = Utils.SCREEN_HEIGHT * 9 / 10;

		ListView listView = (ListView) dialog.findViewById(R.id.listview);

		// The header is added before setAdapter below; the url is also set as the TarotView's tag.
		if (bean.getImageUrl() != null) {
			headerView = inflater.inflate(R.layout.card_viewer, null);
			TarotView imageView = (TarotView) headerView
					.findViewById(R.id.tarotview);
			imageView.setTag(bean.getImageUrl());
			imageView.updateTarotImage(activity, bean.getImageUrl(),
					bean.getCardType(), bean.getIsUp(), null);
			imageView.setOnClickListener(new PicViewerClickListener(this, bean));
			listView.addHeaderView(headerView);
		}

		if (bean.isShared()) {
			ImageView shareIcon = (ImageView) dialog
					.findViewById(R.id.card_shareIcon);
			shareIcon.setVisibility(View.VISIBLE);
			shareIcon.setOnClickListener(new ShareClickListener(this, bean));
		}

		listView.setAdapter(new InfoItemsAdapter(this, activity, bean
				.getInfoItems()));

		TextView okButton = (TextView) dialog.findViewById(R.id.ok);
		okButton.setOnClickListener(new DismissClickListener(this, dialog));
		dialog.show();
	}
}
