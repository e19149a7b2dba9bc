/*
 * Loading placeholder that inflates R.layout.public_loading into itself. showError hides the
 * progress part and shows the error part. A tap on the error part goes to a
 * LoadingRetryClickListener, which is given this view and both parts, and through this view can
 * reach loadListener.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galnovel.publicutils.R;

/**
 * 
 * 功能：加载中提示，失败时显示重新加载
 */
public class LoadingView extends FrameLayout {
	public interface LoadListener {
		public void loadAction();
	}

	LoadListener loadListener = null;
	private View progressView = null;
	private View errorView = null;

	public LoadingView(Context context) {
		super(context);
		initView(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.public_loading, this);
		progressView = findViewById(R.id.loadingtip_layout);
		errorView = findViewById(R.id.loading_tishi);
		errorView.setOnClickListener(new LoadingRetryClickListener(this, progressView, errorView));
	}

	public void setLoadListener(LoadListener listener) {
		loadListener = listener;
	}

	/**
	 * 加载失败，显示重新加载
	 */
	public void showError() {
		progressView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}
}
