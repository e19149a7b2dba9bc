/*
 * Builds a full-width dialog anchored to the bottom of the screen, with one TextView row per
 * addItem call in call order. A tap on any row goes to a single BottomMenuClickListener that holds
 * the caller's listener and the dialog.
 */
package com.galnovel.publicutils.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovel.publicutils.R;

/**
 * 
 * 功能：底部弹出菜单，点击一项后回调其tag和附加数据并关闭
 */
public class BottomMenu {
	public interface BottomMenuListener {
		public void itemClick(int tag, Object extra);
	}

	private Dialog dialog = null;
	private LinearLayout menuLayout = null;
	private BottomMenuClickListener clickListener = null;

	public BottomMenu(Context context, BottomMenuListener listener) {
		dialog = new Dialog(context, R.style.bottom_dialog_style);
		menuLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.public_bottom_menu, null);
		dialog.setContentView(menuLayout);
		dialog.setCanceledOnTouchOutside(true);
		// The window attributes are changed after setContentView and written back with
		// setAttributes; MATCH_PARENT makes the menu as wide as the screen.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(lp);
		// One listener serves every row; rows differ only by their tags.
		clickListener = new BottomMenuClickListener(listener, dialog);
	}

	/**
	 * 添加菜单项
	 * 
	 * @param tag 回调的tag
	 * @param text 菜单文字
	 * @param extra 回调的附加数据
	 */
	public void addItem(int tag, String text, Object extra) {
		// Inflating against menuLayout with attach set to false gives the row that layout's params
		// before addView adds it.
		TextView item = (TextView) LayoutInflater.from(dialog.getContext()).inflate(
				R.layout.public_bottom_menu_item, menuLayout, false);
		item.setText(text);
		// The tag goes in the default slot and extra under R.id.tag_one, the two values the click
		// handling takes from the row.
		item.setTag(Integer.valueOf(tag));
		item.setTag(R.id.tag_one, extra);
		item.setOnClickListener(clickListener);
		menuLayout.addView(item);
	}

	public void show() {
		dialog.show();
	}
}
