/*
 * A focusable popup that closes on an outside touch. It routes clicks on its menu views, through
 * PopupItemClickListener, to actionListener together with actionTarget.
 */
package com.galnovel.zyytarot.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹出菜单窗口
 */
public class TarotPopupWindow extends PopupWindow {
	TarotPopupWindowItemListener actionListener = null;
	int actionTarget = 0;

	public TarotPopupWindow(Context context, TarotPopupWindowItemListener listener, int target) {
		super(context);
		this.actionListener = listener;
		this.actionTarget = target;
		setOutsideTouchable(true);
		setFocusable(true);
		// A background lets a touch outside dismiss the window.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * 注册所有菜单项的点击事件
	 */
	public void setMenuItems(View... views) {
		// Each view gets its own PopupItemClickListener over this window, and that replaces any
		// click listener the view had before.
		for (int i = 0; i < views.length; i++) {
			views[i].setOnClickListener(new PopupItemClickListener(this));
		}
	}
}
