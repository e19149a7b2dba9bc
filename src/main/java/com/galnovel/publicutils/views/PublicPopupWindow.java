/*
 * Builds a popup window that closes on outside touches and carries a listener, a type and an
 * integer windowTag for its menu items. setMenuItems gives each view its own PopupClickListener
 * bound to this window.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 
 * 功能：弹出窗口
 */
public class PublicPopupWindow extends PopupWindow {
	PublicPopupWindowItemListener listener = null;
	int type = 0;
	/**
	 * This stays 0 until setWindowTag is called.
	 */
	private int windowTag = 0;
	
	public PublicPopupWindow(Context context, PublicPopupWindowItemListener listener, int type) {
		super(context);
		this.listener = listener;
		setOutsideTouchable(true);
		setFocusable(true);
		this.type = type;
		// A background lets a touch outside dismiss the window.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
	}
	
	/**
	 * 获取窗口所在点位置
	 * 
	 * @return
	 */
	public int getWindowTag() {
		return windowTag;
	}

	/**
	 * 注册列表所有菜单项事件
	 */
	public void setMenuItems(View... views) {
		for(int i = 0; i < views.length; i++){
			// Each listener refers to this window, so it can reach its listener, type and tag.
			views[i].setOnClickListener(new PopupClickListener(this));
		}
	}

	/**
	 * 设置平窗口所在点tag
	 * 
	 * @param windowTag
	 */
	public void setWindowTag(int windowTag) {
		this.windowTag = windowTag;
	}
}
