/*
 * Wraps one AdapterView or ScrollView between a header added in init and a footer added after
 * inflation, and turns vertical drags at the content's top or bottom into header or footer
 * refreshes. All movement is done by changing the header's top margin: -headerHeight hides the
 * header, 0 shows it fully, and -(headerHeight + footerHeight) pushes the content up to reveal the
 * footer. onInterceptTouchEvent records the DOWN position and claims the gesture once
 * shouldInterceptPull sees the content at an edge; onTouchEvent then drives labels and arrows and,
 * on release, starts a refresh or snaps back. A started refresh blocks further pulls until the
 * matching complete call.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnovel.publicutils.R;

public class PullToRefreshView extends LinearLayout{
	// refresh states
	private static final int PULL_STATE = 2;
	private static final int REFRESHING_STATE = 4;
	private static final int RELEASE_STATE = 3;
	private OnFooterRefreshListener footerRefreshListener;
	private ProgressBar footerProgress;
	/**
	 * Starts at 0, which is none of the state constants and counts as not refreshing; becomes
	 * PULL_STATE, RELEASE_STATE or REFRESHING_STATE as the footer is dragged, released and
	 * loading.
	 */
	private int footerState;
	private ImageView footerArrow;
	private TextView footerText;
	/**
	 * Measured once in addFooterView; together with headerHeight it gives the margin
	 * -(headerHeight + footerHeight) at which the footer is fully shown.
	 */
	private int footerHeight;
	private AdapterView adapterView;
	private boolean footerDraggable = true;
	private View footer;
	private TextView lastUpdatedText;
	private OnHeaderRefreshListener headerRefreshListener;
	private ProgressBar headerProgress;
	private int headerState;
	private ImageView headerArrow;
	private TextView headerText;
	/**
	 * Measured once in addHeaderView before any layout pass; the header rests at a top margin of
	 * minus this value.
	 */
	private int headerHeight;
	private boolean headerDraggable = true;
	private View header;
	private RotateAnimation rotateDownAnimation;
	private RotateAnimation rotateUpAnimation;
	private static final int PULL_UP = 0;
	private static final int PULL_DOWN = 1;
	/**
	 * Set by shouldInterceptPull and kept after the gesture ends; its default 0 equals PULL_UP.
	 */
	private int pullDirection;
	private LayoutInflater inflater;
	private ScrollView scrollView;
	/**
	 * Raw screen Y of the last handled touch; raw coordinates do not shift when this layout moves
	 * its own children.
	 */
	private int lastY;

	public PullToRefreshView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * 初始化
	 */
	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		rotateUpAnimation = new RotateAnimation(0.0F, -180.0F,
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250L);
		// Keeps the arrow at its end angle after the 250 ms flip; without it the arrow would jump
		// back to its start angle.
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(250L);
		rotateDownAnimation.setFillAfter(true);
		inflater = LayoutInflater.from(getContext());
		// The header is added here, before any XML children, so it is always child 0; the footer
		// waits for onFinishInflate.
		addHeaderView();
	}
	
	/**
	 * Measures a view that has not been laid out so its height is known at once: width comes from
	 * a zero parent spec, and height is exact when the params give a positive pixel height,
	 * otherwise unspecified so the view reports its natural content height.
	 */
	private void measureChild(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// With no params a MATCH_PARENT by WRAP_CONTENT default is used so the measure below still
		// works.
		if (params == null) {
			params = new ViewGroup.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
		int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int height = params.height;
		int measureSpec;
		if (height > 0)
			measureSpec = View.MeasureSpec.makeMeasureSpec(height,
					View.MeasureSpec.EXACTLY);
		else
			measureSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		view.measure(width, measureSpec);
	}
	
	/**
	 * 是否可以拦截Touch事件
	 */
	private boolean shouldInterceptPull(int moveY) {
		boolean result = false;
		if (headerState != REFRESHING_STATE
				&& footerState != REFRESHING_STATE) {
			if (adapterView != null) {
				if (moveY > 0 && headerDraggable) {
					View firstChild = adapterView.getChildAt(0);
					// An AdapterView with no child views is never pulled down.
					if (firstChild == null)
						return false;
					if (adapterView.getFirstVisiblePosition() == 0
							&& firstChild.getTop() == 0) {
						pullDirection = PULL_DOWN;
						return true;
					}
					// Tolerates top padding: with paddingTop 10 a first child at top 14 gives |14
					// - 10| = 4, within 8 px, so the pull starts.
					int top = firstChild.getTop();
					int padding = adapterView.getPaddingTop();
					if (adapterView.getFirstVisiblePosition() == 0
							&& Math.abs(top - padding) <= 8) {
						pullDirection = PULL_DOWN;
						return true;
					}
				} else if (moveY < 0 && footerDraggable) {
					View lastChild = adapterView.getChildAt(adapterView
							.getChildCount() - 1);
					if (lastChild == null)
						return false;
					// A pull up starts only when the last item is visible and its bottom is not
					// below this layout's bottom edge.
					if (lastChild.getBottom() <= getHeight()
							&& adapterView.getLastVisiblePosition() == adapterView
									.getCount() - 1) {
						pullDirection = PULL_UP;
						return true;
					}
				}
			}
			// For a ScrollView the child height is compared with the scrolled extent: child 1500,
			// this layout 800, scrollY 700 gives 1500 <= 1500, so a pull up begins.
			if (scrollView != null) {
				View firstChild = scrollView.getChildAt(0);
				if (moveY > 0 && scrollView.getScrollY() == 0) {
					pullDirection = PULL_DOWN;
					result = true;
				} else if (moveY < 0
						&& firstChild.getMeasuredHeight() <= getHeight()
								+ scrollView.getScrollY()) {
					pullDirection = PULL_UP;
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * Adds the header with a top margin of -headerHeight so it sits just above the visible area.
	 */
	private void addHeaderView() {
		header = inflater.inflate(R.layout.refresh_header, this, false);
		headerArrow = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		lastUpdatedText = (TextView) header.findViewById(R.id.pull_to_refresh_updated_at);
		headerProgress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);
		measureChild(header);
		headerHeight = header.getMeasuredHeight();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		params.topMargin = -headerHeight;
		addView(header, params);
	}
	
	/**
	 * Moves the header by the damped delta, then picks label and arrow from the new margin: 0 or
	 * more means fully shown (release), between -headerHeight and 0 partly shown (pull), and
	 * -headerHeight or less changes nothing. The arrow turns up only on entering release, since
	 * the state check skips it while already there.
	 */
	private void updateHeaderState(int moveY) {
		int topMargin = moveHeader(moveY);
		if (topMargin >= 0 && headerState != RELEASE_STATE) {
			headerText.setText(R.string.pull_to_refresh_release_label);
			headerArrow.clearAnimation();
			headerArrow.startAnimation(rotateUpAnimation);
			headerState = RELEASE_STATE;
		} else if (topMargin < 0 && topMargin > -headerHeight) {
			// Back from release, the arrow turns down again; it stays still within the pull zone.
			if (headerState == RELEASE_STATE) {
				headerArrow.clearAnimation();
				headerArrow.startAnimation(rotateDownAnimation);
			}
			headerText.setText(R.string.pull_to_refresh_pull_label);
			headerState = PULL_STATE;
		}
	}
	
	/**
	 * Appended with no margin as the last child; it stays below the visible area until the header
	 * margin drops under -headerHeight.
	 */
	private void addFooterView() {
		footer = inflater.inflate(R.layout.refresh_footer, this, false);
		footerArrow = (ImageView) footer.findViewById(R.id.pull_to_load_image);
		footerText = (TextView) footer.findViewById(R.id.pull_to_load_text);
		footerProgress = (ProgressBar) footer.findViewById(R.id.pull_to_load_progress);
		measureChild(footer);
		footerHeight = footer.getMeasuredHeight();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
		addView(footer, params);
	}
	
	/**
	 * Reads the header margin too: with headerHeight 100 and footerHeight 80, a margin of -180 or
	 * lower means the footer is fully shown and release is offered.
	 */
	private void updateFooterState(int moveY) {
		int topMargin = moveHeader(moveY);
		if (Math.abs(topMargin) >= (headerHeight + footerHeight) && footerState != RELEASE_STATE) {
			footerText.setText(R.string.pull_to_refresh_footer_release_label);
			footerArrow.clearAnimation();
			footerArrow.startAnimation(rotateUpAnimation);
			footerState = RELEASE_STATE;
		} else if (Math.abs(topMargin) < (headerHeight + footerHeight)) {
			if (footerState == RELEASE_STATE) {
				footerArrow.clearAnimation();
				footerArrow.startAnimation(rotateDownAnimation);
			}
			footerText.setText(R.string.pull_to_refresh_footer_pull_label);
			footerState = PULL_STATE;
		}
	}
	
	/**
	 * Applies 30% of the finger movement to the header margin, so a 50 px drag moves it 15 px, and
	 * returns the resulting margin. The (int) cast truncates toward zero: -100 + 3 * 0.3 = -99.1
	 * becomes -99.
	 */
	private int moveHeader(int move) {
		LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
		float newMargin = headerLayoutParams.topMargin + move * 0.3f;
		// During an up-pull, dragging back down is ignored once the margin is within
		// -headerHeight, so the header never comes into view.
		if (move > 0 && pullDirection == PULL_UP && Math.abs(headerLayoutParams.topMargin) <= headerHeight) {
			return headerLayoutParams.topMargin;
		}
		// During a down-pull, dragging back up is ignored once the margin reaches -headerHeight;
		// the check uses the margin before this step.
		if (move < 0 && pullDirection == PULL_DOWN && Math.abs(headerLayoutParams.topMargin) >= headerHeight) {
			return headerLayoutParams.topMargin;
		}
		headerLayoutParams.topMargin = (int) newMargin;
		header.setLayoutParams(headerLayoutParams);
		invalidate();
		return headerLayoutParams.topMargin;
	}
	
	/**
	 * 初始化布局中所包含的views
	 */
	private void findChildViews() {
		int size = getChildCount();
		if (size < 3) {
			throw new IllegalArgumentException(
					"This layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
		}
		for (int i = 0; i < size - 1; i++) {
			View view = getChildAt(i);
			if (view instanceof AdapterView) {
				adapterView = (AdapterView) view;
			}
			if (view instanceof ScrollView) {
				scrollView = (ScrollView) view;
			}
		}
		if (adapterView == null && scrollView == null) {
			throw new IllegalArgumentException(
					"must contain a AdapterView or ScrollView in this layout!");
		}
	}
	
	/**
	 * Pins the header fully open at margin 0, swaps the arrow for the progress bar and only then
	 * notifies the listener; the refreshing state blocks new pulls until onHeaderRefreshComplete.
	 */
	private void startHeaderRefresh() {
		headerState = REFRESHING_STATE;
		setHeaderTopMargin(0);
		headerArrow.setVisibility(View.GONE);
		headerArrow.clearAnimation();
		// The arrow drawable is cleared here and set again from a resource in
		// onHeaderRefreshComplete.
		headerArrow.setImageDrawable(null);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText(R.string.pull_to_refresh_refreshing_label);
		if (headerRefreshListener != null)
			headerRefreshListener.onHeaderRefresh(this);
	}
	
	/**
	 * Holds the margin at -(headerHeight + footerHeight) so the footer stays fully shown while
	 * loading.
	 */
	private void startFooterRefresh() {
		footerState = REFRESHING_STATE;
		setHeaderTopMargin(-(headerHeight + footerHeight));
		footerArrow.setVisibility(View.GONE);
		footerArrow.clearAnimation();
		footerArrow.setImageDrawable(null);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
		if (footerRefreshListener != null)
			footerRefreshListener.onFooterRefresh(this);
	}

	private int getHeaderTopMargin() {
		return ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin;
	}
	
	private void setHeaderTopMargin(int margin) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
		params.topMargin = margin;
		header.setLayoutParams(params);
		invalidate();
	}
	
	/**
	 * pullDirection starts at 0, which is PULL_UP, so before any touch moveHeader leaves the
	 * margin at -headerHeight and updateHeaderState changes nothing; startHeaderRefresh then sets
	 * margin 0 either way.
	 */
	public void autoHeadRefresh() {
		updateHeaderState(100);
		startHeaderRefresh();
	}
	
	/**
	 * These flags, like those set by pullDownOnly and pullUpOnly, are read only in the AdapterView
	 * branch of shouldInterceptPull.
	 */
	public void draggable(boolean draggable) {
		headerDraggable = draggable;
		footerDraggable = draggable;
	}
	
	public View getmFooterView() {
		return footer;
	}
	
	public View getmHeaderView() {
		return header;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addFooterView();
		findChildViews();
	}
	
	/**
	 * Returns to the resting margin -headerHeight, hiding both header and footer, and restores the
	 * footer arrow and label; until it is called, pulls stay blocked.
	 */
	public void onFooterRefreshComplete() {
		setHeaderTopMargin(-headerHeight);
		footerArrow.setVisibility(View.VISIBLE);
		footerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);
		footerText.setText(R.string.pull_to_refresh_footer_pull_label);
		footerProgress.setVisibility(View.GONE);
		footerState = PULL_STATE;
	}
	
	/**
	 * Restores the header arrow image cleared by startHeaderRefresh and leaves the refreshing
	 * state so pulls work again.
	 */
	public void onHeaderRefreshComplete() {
		setHeaderTopMargin(-headerHeight);
		headerArrow.setVisibility(View.VISIBLE);
		headerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow);
		headerText.setText(R.string.pull_to_refresh_pull_label);
		headerProgress.setVisibility(View.GONE);
		headerState = PULL_STATE;
	}
	
	public void onHeaderRefreshComplete(CharSequence charSequence) {
		setLastUpdated(charSequence);
		onHeaderRefreshComplete();
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (shouldInterceptPull(y - lastY)) {
				return true;
			}
		// An unclaimed MOVE falls through to here, returning false so the child keeps the gesture.
		default:
			return false;
		}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int newY = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int deltaY = newY - lastY;
			if (pullDirection == PULL_DOWN) {
				updateHeaderState(deltaY);
			} else if (pullDirection == PULL_UP) {
				updateFooterState(deltaY);
			}
			lastY = newY;
			break;
		// A cancel is handled like a lift: margin 0 or more after a down-pull starts the header
		// refresh, |margin| of headerHeight + footerHeight or more after an up-pull starts the
		// footer refresh, and anything else snaps back to -headerHeight.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int topMargin = getHeaderTopMargin();
			if (pullDirection == PULL_DOWN) {
				if (topMargin >= 0) {
					startHeaderRefresh();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			} else if (pullDirection == PULL_UP) {
				if (Math.abs(topMargin) >= (headerHeight + footerHeight)) {
					startFooterRefresh();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * 是否允许下拉刷新
	 */
	public void pullDownOnly() {
		headerDraggable = true;
		footerDraggable = false;
	}
	
	/**
	 * 是否允许上拉刷新
	 */
	public void pullUpOnly() {
		headerDraggable = false;
		footerDraggable = true;
	}
	
	public void setLastUpdated(CharSequence charSequence) {
		// null hides the text; a later non-null value sets and shows it again.
		if (charSequence != null) {
			lastUpdatedText.setText(charSequence);
			lastUpdatedText.setVisibility(View.VISIBLE);
		} else {
			lastUpdatedText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 上拉刷新
	 */
	public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
		this.footerRefreshListener = footerRefreshListener;
	}

	/**
	 * 下拉刷新
	 */
	public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
		this.headerRefreshListener = headerRefreshListener;
	}

	/**
	 * Called when a refresh starts, after the view already shows its refreshing state.
	 */
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}
}
