/*
 * Builds a drop-down popup menu under an anchor view. The menu's list gets a PopListAdapter built
 * from this window, the strings and the click listener. show(int) stores selectedIndex in a
 * package-visible field and scrolls the list to that row after showing.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galnovel.publicutils.R;

import java.util.ArrayList;

/**
 * 
 * 功能：弹出菜单列表
 */
public class PublicPopListWindow extends PopupWindow {
	private View anchor = null;
	private Context context = null;
	int selectedIndex = -1;

	public PublicPopListWindow(Context context, View anchor,
			ArrayList stringList, View.OnClickListener listener) {
		super(context);
		this.context = context;
		this.anchor = anchor;

		setContentView(LayoutInflater.from(context).inflate(
				R.layout.public_pop_menu, null));
		// A non-null background is what lets PopupWindow close on an outside touch; the
		// transparent color keeps it invisible.
		setBackgroundDrawable(new ColorDrawable(context.getResources()
				.getColor(android.R.color.transparent))); // 关键
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);

		ListView menuListView = (ListView) getContentView().findViewById(
				R.id.popmenu_listview);
		menuListView.setAdapter(new PopListAdapter(this, context, stringList,
				listener));
	}

	/**
	 * 显示PopWindow在指定定点
	 */
	public void show() {
		showAsDropDown(anchor, 0, 0);
	}

	/**
	 * 显示PopWindow在指定定点
	 */
	public void show(int selectedIndex) {
		// Passing -1 behaves like show(). The selection is applied after showDropDown, once the
		// content view is attached.
		this.selectedIndex = selectedIndex;
		showAsDropDown(anchor, 0, 0);
		if(this.selectedIndex != -1){
			ListView menuListView = (ListView) getContentView().findViewById(
					R.id.popmenu_listview);
			menuListView.setSelection(this.selectedIndex);
		}
	}
}
