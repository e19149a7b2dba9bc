/*
 * Shows a single picture for a URL, loaded through the shared image loader and keyed by that URL.
 * Each constructor inflates a layout that holds one ImageView. loadImage shows the drawable at
 * once if the loader returns one; otherwise it shows a placeholder, and a PicImageCallback holding
 * this view and the ImageView is handed to the loader. recycle releases the image under the stored
 * URL key.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.publicutils.R;

/**
 * 
 * 功能：加载图片，支持ListView等各种View等渲染
 */
public class PublicPicView extends LinearLayout {
	private Context context = null;

	/** 图片路径 */
	private String imageUrl = "";

	public PublicPicView(Context context) {
		super(context);
		initView(context);
	}

	public PublicPicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PublicPicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 初始界面UI
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		this.context = context;
		View linearLayout = LayoutInflater.from(context)
				.inflate(R.layout.public_picview, null);
		// The inflated root has no parent, so it is given MATCH_PARENT params here.
		addView(linearLayout, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 显示drawable
	 * 
	 * @param imageView
	 * @param result
	 * @param fillWidth
	 *            是否按照全屏截取（填满屏幕宽度）
	 */
	final void applyDrawable(ImageView imageView, Drawable result,
			boolean fillWidth) {
		if (imageView == null || result == null)
			return;
		int resultHeight = result.getMinimumHeight();
		int resultWidth = result.getMinimumWidth();
		if (resultHeight <= 0 || resultWidth <= 0) {
			imageView.setBackgroundDrawable(result);
			return;
		}

		if (fillWidth) {
			// The width is the screen width minus twice the public_15 dimension, and the height
			// keeps the aspect ratio. With a screen width of 720, a dimension of 30px and a
			// 400x300 image, the width is 660 and the height is (300/400)*660 = 495.
			resultWidth = PublicUtils.screenWidth - context.getResources().getDimensionPixelSize(R.dimen.public_15) * 2;
			resultHeight = (int) (((float) result.getMinimumHeight() / result
					.getMinimumWidth()) * resultWidth);
		}

		// When the width comes out non-positive on a small or unset screen width, the drawable is
		// applied without changing layout params.
		if (resultWidth > 0 && resultHeight > 0) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					resultWidth, resultHeight);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			imageView.setLayoutParams(params);
			imageView.setBackgroundDrawable(result);
		} else
			imageView.setBackgroundDrawable(result);
	}

	/**
	 * 开始加载图片 如果cache中有就用cache的，如果cache中没有就用远程的
	 * 
	 * 
	 * @param url
	 */
	public void loadImage(String url) {
		// The URL is stored before loading, so recycle releases the same key that was passed to
		// loadDrawable.
		this.imageUrl = url;
		ImageView contentView = (ImageView) findViewById(R.id.pic_view);
		if (url != null) {
			Drawable result = PublicUtils.getImageLoader(context)
					.loadDrawable(0, url, new PicImageCallback(this, contentView), false, this.imageUrl);
			// A null result gets the no-picture drawable, scaled with the same full-width rule.
			if (result == null) {
				applyDrawable(contentView,
						getResources().getDrawable(R.drawable.public_nopic),
						true);
			} else {
				applyDrawable(contentView, result, true);
				return;
			}
		} else {
			applyDrawable(contentView,
					getResources().getDrawable(R.drawable.public_nopic), true);
		}
	}

	/**
	 * 释放图片资源
	 */
	public void recycle() {
		// The empty default stays in place until loadImage runs, so recycle does nothing before
		// the first load.
		if (imageUrl != null && !"".equals(imageUrl))
			PublicUtils.getImageLoader(context).recycle(imageUrl);
	}

	/**
	 * 设置图片点击事件
	 * 
	 * @param listener
	 */
	public void setImageViewListener(OnClickListener listener) {
        ImageView view = (ImageView) findViewById(R.id.pic_view);
        view.setOnClickListener(listener);
	}
}
