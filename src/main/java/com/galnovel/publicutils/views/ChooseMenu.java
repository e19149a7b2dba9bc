/*
 * Shows a dialog that lists the items in a ListView; ChooseMenuClickListener gets the items, the
 * caller's listener and the dialog, so a tap can report the choice and close the menu.
 */
package com.galnovel.publicutils.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.galnovel.publicutils.R;

import java.util.ArrayList;

/**
 * 
 * 功能：选择菜单，点击一项后回调其位置和文字并关闭
 */
public class ChooseMenu {
	public interface ChooseMenuListener {
		public void itemClick(int position, String text);
	}

	private Dialog dialog = null;

	/**
	 * items must hold Strings, because the adapter casts each one.
	 */
	public ChooseMenu(Context context, ArrayList items, ChooseMenuListener listener) {
		// The dialog is created before the adapter because the click listener needs it.
		dialog = new Dialog(context, R.style.public_dialog_style);
		View view = LayoutInflater.from(context).inflate(R.layout.public_choose_menu, null);
		ListView listView = (ListView) view.findViewById(R.id.menu_listview);
		listView.setAdapter(new ChooseMenuListAdapter(context, items,
				new ChooseMenuClickListener(items, listener, dialog)));
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
	}

	public void show() {
		dialog.show();
	}
}
