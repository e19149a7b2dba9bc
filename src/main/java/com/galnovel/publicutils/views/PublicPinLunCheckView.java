/*
 * Shows a comment and the chain of replies it quotes as a list, with Reply and Cancel buttons.
 * initView puts a CommentAdapter built on this view into the list. initData wires both buttons to
 * the given listener, splits the content into one PingLunCheckItem per quoted segment, and adds
 * the items to the shared items list.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.publicutils.R;

import java.util.ArrayList;

/**
 * 
 * 功能：评论回复查看
 */
public class PublicPinLunCheckView extends LinearLayout {
	Context context = null;
	/**
	 * This holds PingLunCheckItem objects, filled only by initData.
	 */
	ArrayList items = new ArrayList();

	public PublicPinLunCheckView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * 基本视图结构
	 */
	private void initView() {
		View linearLayout = LayoutInflater.from(context)
				.inflate(R.layout.public_pinluncheck_view, null);
		addView(linearLayout, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		ListView listView = (ListView) findViewById(R.id.pingluncheck_listview);
		listView.setAdapter(new CommentAdapter(this));
	}

	/**
	 * 加载数据，设置回调
	 * 
	 * @param mode 回复模式(有操作栏)
	 * @param content 回复内容
	 * @param listener
	 */
	public void initData(boolean mode, String content,
			PingLunCheckHuiFuListener listener) {
		final TextView huifuView = (TextView) findViewById(R.id.pingluncheck_huifu);
		TextView cancelView = (TextView) findViewById(R.id.pingluncheck_cancel);

		// Without reply mode, the Reply button and the divider line are hidden, which leaves only
		// Cancel.
		if (mode) {
			huifuView.setOnClickListener(new ReplyClickListener(this, listener));
		} else {
			findViewById(R.id.pingluncheck_line).setVisibility(View.GONE);
			huifuView.setVisibility(View.GONE);
		}

		cancelView.setOnClickListener(new CancelClickListener(this, listener));

		// For "a:hi //@b:yo", the segments are ["a:hi", "b:yo"], and the reverse loop adds "b:yo"
		// first. In each segment, the text before the first colon is colored MAIN_COLOR.
		String[] segments = content.split(" //@");
		if (segments.length > 0) {
			for (int i = segments.length - 1; i >= 0; i--) {
				PingLunCheckItem item = new PingLunCheckItem();
				SpannableStringBuilder builder = new SpannableStringBuilder(
						segments[i]);
				int colonIndex = segments[i].indexOf(":");
				if (colonIndex != -1)
					builder.setSpan(
							new ForegroundColorSpan(PublicUtils.MAIN_COLOR), 0,
							colonIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				item.builder = builder;
				items.add(item);
			}
		} else {
			PingLunCheckItem item = new PingLunCheckItem();
			item.builder = new SpannableStringBuilder(content);
			items.add(item);
		}
	}

	/**
	 * item数据保存
	 * 
	 */
	public class PingLunCheckItem {
		public SpannableStringBuilder builder;
	}
}
