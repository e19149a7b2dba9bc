/*
 * Shows a banner carousel in a ViewPager with one tip indicator per slide. initView sizes the view
 * to the screen width by half of it, hides it, and asks PublicUtils.getSlideItems for data through
 * a Handler whose callback is this view. A successful SlideBean message runs updateSlideView,
 * which rebuilds the slide views and tips, installs a new adapter and starts a one-second Timer
 * once. Messages with what 2 advance currentItem on a tick count and stop the timer after three
 * full cycles.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnovel.publicutils.PublicUtils;
import com.galnovel.publicutils.R;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 
 * 功能：轮播图展示
 */
public class PublicSlideView extends LinearLayout implements Handler.Callback {
	private final int defaultMode = 2;
	Context context = null;
	public interface SlideItemOnClickListener{
		public void onItemClick(SlideBean.SlideItemBean slideItemBean);
	}
	SlideItemOnClickListener itemClickListener = null;
	SlideBean slideBean;
	/**
	 * slide选项列表
	 */
	ArrayList slideViews = null;
	LayoutInflater inflater;
	/**
	 * tip 图标容器
	 */
	private LinearLayout tipLayout = null;
	/**
	 * ViewPager
	 */
	private ViewPager viewPager = null;
	/**
	 * pagerAdapter
	 */
	private SlidePagerAdapter pagerAdapter = null;

	Handler handler = null;

	int currentItem = 0;
	int tickCount = 0;
	/**
	 * 每个slide item显示所占用的tick数
	 */
	private final int ticksPerSlide = 4;

	/**
	 * slide item轮播次数
	 */
	private final int maxCycles = 3;
	private int cycleCount = 0;
	private Timer timer = null;

	private boolean timerStarted = false;
	
	public PublicSlideView(Context context) {
		super(context);
		initView(context);
	} 

	public PublicSlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PublicSlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	/**
	 * slide item更换timer
	 */
	private void startTimer() {
		timer = new Timer();
		// The timer has no initial delay and a period of 1000 ms, so each tick is about one
		// second.
		timer.schedule(new SlideTimerTask(this), 0, 1000);
	}
	
	/**
	 * 初始界面UI
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		// The null check makes any repeated initView call do nothing, so the layout and handler
		// are created once.
		if(this.context == null){
			this.context = context;
			inflater = LayoutInflater.from(context);
			View contentView = inflater.inflate(R.layout.public_slide_view,
					null);
			this.addView(contentView);
			contentView.setLayoutParams(new LayoutParams(PublicUtils.screenWidth, PublicUtils.screenWidth / 2));
			this.setLayoutParams(new LayoutParams(PublicUtils.screenWidth, PublicUtils.screenWidth / 2));
			// The view stays hidden until updateSlideView receives a non-empty list.
			setVisibility(View.GONE);
			handler = new Handler(this);
			PublicUtils.getSlideItems(this.context, this.handler);
			if(slideViews == null){
				/**
				 * slide item选项列表
				 */
				slideViews = new ArrayList();
				/**
				 * tip 图标容器
				 */
				tipLayout = (LinearLayout) findViewById(R.id.slide_tip_layout);
				/**
				 * ViewPager
				 */
				viewPager = (ViewPager) findViewById(R.id.slide_content);
				/**
				 * pagerAdapter
				 */
				pagerAdapter = new SlidePagerAdapter(this);
				viewPager.setAdapter(pagerAdapter);
				viewPager.setOnPageChangeListener(new SlidePageChangeListener(this));
			}
		}
	}

	/**
	 * 定位当前item
	 */
	final void showCurrentItem() {
		// ViewPager定位到当前item
		viewPager.setCurrentItem(currentItem);
		updateTips();
	}

	/**
	 * 更新tabs
	 */
	final void updateTips() {
		// Tip views exist only when there is more than one slide, so the null checks skip
		// single-slide lists.
		for(int i=0; i<slideViews.size(); i++) {
			SlideImageView slideView = (SlideImageView)slideViews.get(i);
			if (slideView != null && slideView.tipView != null)
			{
				ImageView tipImageView = (ImageView)slideView.tipView.findViewById(R.id.tip_imageview);
				if (i == currentItem) {
					tipImageView.setBackgroundResource(R.drawable.public_slide_selected);
				} else {
					tipImageView.setBackgroundResource(R.drawable.public_slide_normal);
				}
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case SlideBean.TAG: {
			SlideBean slideBean = (SlideBean) msg.obj;
			// Beans whose status is not SUCC are ignored, and the view keeps its previous state.
			if (SlideBean.SUCC.equals(slideBean.getStatus()) ) {
				updateSlideView(slideBean);
			}
		} break;
		case 2: {
			if(pagerAdapter.getCount() > 0){
				++tickCount;
				// The first slide of the first cycle needs 7 ticks, every other slide needs 4.
				// tickCount restarts each time the timer changes the slide.
				int ticks = (currentItem == 0 && cycleCount == 0) ? ticksPerSlide + 3 : ticksPerSlide;			
				if (tickCount % ticks == 0) {
					tickCount = 0;
					++currentItem;
					// With 3 slides, moving from index 2 gives 3 % 3 = 0, which wraps to the first
					// slide and counts one cycle.
					currentItem = currentItem % pagerAdapter.getCount();
					if (currentItem == 0)
						++cycleCount;
					// After the third wrap the timer is cancelled, but showCurrentItem still runs,
					// so the carousel stops on the first slide.
					if (cycleCount >= maxCycles) {
						timer.cancel();
					}
					showCurrentItem();
				}
			}else
				timer.cancel();
		}
			break;
		}
		// Returning false lets Handler.handleMessage run as well, and the plain Handler built here
		// does nothing there.
		return false;
	}
	
	public void setSlideItemClickListener(SlideItemOnClickListener listener)
	{
		itemClickListener = listener;
	}
	
	public void updateSlideView(SlideBean slideBean) {
		// A null bean or an empty list leaves the current slides and visibility unchanged.
		if (slideBean == null || slideBean.itemBeans.size() <= 0 )
			return;
		this.slideBean = slideBean;
		setVisibility(View.VISIBLE);
		slideViews.clear();
		tipLayout.removeAllViews();
		
		for (int i = 0; i < slideBean.itemBeans.size(); ++i) {

			SlideBean.SlideItemBean itemBean = (SlideBean.SlideItemBean) slideBean.itemBeans.get(i);
			SlideImageView imageView = new SlideImageView(this, context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.itemBean = itemBean;
			slideViews.add(imageView);
			if (slideBean.itemBeans.size() > 1)
			{
				imageView.tipView = inflater.inflate(R.layout.public_slide_tip, null);
				imageView.tipView.setTag(Integer.valueOf(i));
				imageView.tipView.setOnClickListener(new SlideTabClickListener(this));
				tipLayout.addView(imageView.tipView);
			}
		}

		// A fresh adapter is set each time, so the pager picks up the rebuilt slideViews list.
		pagerAdapter = new SlidePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		showCurrentItem();

		// The timer starts only once per view, so later updates do not restart a timer that has
		// already been cancelled.
		if (!timerStarted) {
			timerStarted = true;
			startTimer();
		}
	
	}
}
