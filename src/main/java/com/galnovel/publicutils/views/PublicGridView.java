/*
 * Sets up an icon grid in one call. setItems stores the column count, a button size taken from the
 * screen width and the click listener, then sets the grid's columns and builds a new
 * PublicGridAdapter with this view. The fields are filled in before that adapter is created.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.galnovel.publicutils.PublicUtils;

import java.util.ArrayList;

/**
 * 
 * 功能：图标网格，每项一个图片按钮加文字
 */
public class PublicGridView extends GridView {
	/** 图片按钮边长 */
	int itemSize = 0;
	/** 列数，2列与其它列数用不同的文字 */
	int columns = 3;
	/** 按钮点击，按钮的tag为其图片资源id */
	View.OnClickListener itemClickListener = null;

	public PublicGridView(Context context) {
		super(context);
	}

	public PublicGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置数据
	 * 
	 * @param items GridItem列表
	 * @param columns 列数
	 * @param listener 按钮点击事件
	 */
	public void setItems(ArrayList items, int columns, View.OnClickListener listener) {
		this.columns = columns;
		// Each button takes half of its column: with screenWidth 720 and 3 columns, 120.
		this.itemSize = PublicUtils.screenWidth / columns / 2;
		this.itemClickListener = listener;
		setNumColumns(columns);
		setAdapter(new PublicGridAdapter(this, getContext(), items));
	}
}
