/*
 * Scrolls adapter items sideways and keeps as children only the items that cover the view's width.
 * The touch listener and GestureDetector set up in initView feed the gestures; handleDown,
 * handleFling and updateScrollOffset react to a press, a fling and a drag step. onLayout does the
 * real work in a fixed order: rebind after a data change, advance the Scroller, clamp the target
 * to 0..maxX, drop children pushed off either edge, add items to fill the gaps, then place the
 * children left to right. Views removed at the edges go into removedViews and come back to the
 * adapter as convertView.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 
 * 功能：横向列表，拖动或快速滑动浏览，支持item点击和长按
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	/**
	 * Children are the adapter items leftViewIndex..rightViewIndex, laid out left to right from
	 * displayOffset. currentX is the scroll position now drawn and nextX the one to draw; each
	 * layout moves the children by their difference, adding and removing items at the edges.
	 */
	public interface OnScrollStateChangedListener {
		public enum ScrollState {
			SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL, SCROLL_STATE_FLING
		}

		public void onScrollStateChanged(ScrollState scrollState);
	}

	ListAdapter adapter;
	/**
	 * When set, the next onLayout rebinds all children starting from leftViewIndex; onLayout then
	 * clears it.
	 */
	boolean dataChanged = false;
	boolean dataEndNotified = false;
	/** 按下时停住了滑动，本次触摸不触发点击 */
	boolean blockTouchAction = false;
	/**
	 * Adapter position of the first child. rightViewIndex holds that of the last child, so
	 * leftViewIndex 0 with rightViewIndex -1 means there are no children.
	 */
	int leftViewIndex = 0;
	private int rightViewIndex = -1;
	int nextX = 0;
	private int currentX = 0;
	/**
	 * The largest scroll allowed. It stays Integer.MAX_VALUE until fillList adds the adapter's
	 * last item and can measure where the list ends.
	 */
	private int maxX = Integer.MAX_VALUE;
	/**
	 * Left edge of the first child in view coordinates; it goes negative while the first item is
	 * partly scrolled off to the left.
	 */
	private int displayOffset = 0;
	View.OnClickListener clickListener;
	GestureDetector gestureDetector;
	private Scroller scroller;
	private View pressedChild = null;
	/**
	 * Children dropped at the edges wait here to be handed back to adapter.getView; poll() gives
	 * null when the queue is empty, so the adapter then makes a new view.
	 */
	private LinkedList removedViews = new LinkedList();
	private HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);
	private OnScrollStateChangedListener scrollStateListener = null;
	private OnScrollStateChangedListener.ScrollState scrollState = OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE;

	public HorizontalListView(Context context) {
		super(context);
		initView(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
		setOnTouchListener(new HorizontalListTouchListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		// A new adapter, or a null one, takes the same path as invalidated data.
		dataObserver.onInvalidated();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/**
	 * AdapterView refuses a click listener; this one gets taps that hit no item.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
		scrollStateListener = listener;
	}

	void setCurrentScrollState(OnScrollStateChangedListener.ScrollState state) {
		// The listener hears only real changes: setting the same state twice calls it once.
		if (scrollState != state && scrollStateListener != null) {
			scrollStateListener.onScrollStateChanged(state);
		}
		scrollState = state;
	}

	/**
	 * Keeps the parent (e.g. a vertical list) from taking over a horizontal drag.
	 */
	void requestParentDisallowIntercept(boolean disallow) {
		getParent().requestDisallowInterceptTouchEvent(disallow);
	}

	void releasePressedChild() {
		if (pressedChild != null) {
			pressedChild.setPressed(false);
			pressedChild = null;
		}
	}

	/**
	 * Back to the first item with no children; the next layout binds the adapter again.
	 */
	void reset() {
		leftViewIndex = 0;
		rightViewIndex = -1;
		displayOffset = 0;
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		// Stops any running fling, so the next layout cannot carry on toward an old target.
		scroller.forceFinished(true);
		removeAllViewsInLayout();
		setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
	}

	boolean handleDown(MotionEvent e) {
		// A touch that stops a fling only stops it.
		blockTouchAction = !scroller.isFinished();
		scroller.forceFinished(true);
		setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
		releasePressedChild();
		// Only a press that hits a child and did not stop a fling marks that child pressed;
		// releasePressedChild above has already cleared the previous one.
		int childIndex = getChildIndexAt((int) e.getX(), (int) e.getY());
		if (childIndex >= 0 && !blockTouchAction) {
			pressedChild = getChildAt(childIndex);
			pressedChild.setPressed(true);
		}
		return true;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The fling starts at nextX and stays within 0..maxX. The velocity is negated because a
		// finger moving left (negative velocity) has to raise the scroll position. requestLayout
		// starts the chain of layouts that follow the scroller.
		scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	int getChildIndexAt(int x, int y) {
		Rect rect = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getHitRect(rect);
			if (rect.contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Moves the children by a drag step at once; the next layout fills in the items it uncovers.
	 */
	void updateScrollOffset(int dx) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).offsetLeftAndRight(-dx);
		}
		// displayOffset and currentX move together with the children, so the next layout measures
		// from where the children now are.
		displayOffset -= dx;
		currentX += dx;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A drag that ends without a fling reaches here, since the detector did not consume it.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			releasePressedChild();
			if (scroller.isFinished()) {
				setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			// Rebinds the items from the first one shown, keeping the scroll position; back to the
			// start when the data no longer reaches it.
			removeAllViewsInLayout();
			// With no children left and rightViewIndex one below leftViewIndex, fillList adds
			// leftViewIndex first, starting at displayOffset.
			rightViewIndex = leftViewIndex - 1;
			maxX = Integer.MAX_VALUE;
			// If the data shrank below the first item shown, reset starts over at item 0 with
			// scroll 0.
			if (leftViewIndex >= adapter.getCount()) {
				reset();
			}
			dataChanged = false;
		}
		if (scroller.computeScrollOffset()) {
			// During a fling the scroller supplies the next target; otherwise nextX keeps the
			// value it already has.
			nextX = scroller.getCurrX();
		}
		// Hitting either end stops the fling there, so the scroller does not keep pushing past it.
		if (nextX < 0) {
			nextX = 0;
			scroller.forceFinished(true);
		}
		if (nextX > maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}
		// dx is how far the children move. At currentX 100 and nextX 160 it is -60, a shift to the
		// left.
		int dx = currentX - nextX;
		removeNonVisibleItems(dx);
		fillList(dx);
		// The end may become known only now, while adding the last item.
		if (nextX > maxX) {
			nextX = maxX;
			dx = currentX - nextX;
		}
		positionItems(dx);
		currentX = nextX;
		if (!scroller.isFinished()) {
			post(new LayoutRequestRunnable(this));
		} else if (scrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
			setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		// A first child whose right edge would sit at or left of 0 after the shift is removed:
		// right edge 40 with dx -60 gives -20. Its width moves displayOffset right, so the next
		// child keeps its place.
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			removedViews.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		// In the same way, the last child leaves once its left edge would sit at or past the
		// view's right edge.
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removedViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void fillList(int dx) {
		View child = getChildAt(getChildCount() - 1);
		// With no children, new items start at displayOffset.
		int rightEdge = child != null ? child.getRight() : displayOffset;
		// Adds items on the right while the shifted right edge still leaves a gap, stopping at the
		// adapter's last item.
		while (rightEdge + dx < getWidth() && rightViewIndex + 1 < adapter.getCount()) {
			rightViewIndex++;
			child = adapter.getView(rightViewIndex, (View) removedViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (rightViewIndex == adapter.getCount() - 1) {
				// rightEdge is measured at currentX, so this is the scroll that shows the last item's end.
				maxX = Math.max(currentX + rightEdge - getWidth(), 0);
			}
		}
		child = getChildAt(0);
		int leftEdge = child != null ? child.getLeft() : displayOffset;
		// Then adds earlier items on the left while a gap remains before x 0. Each item's width
		// moves displayOffset back, so positionItems starts from the new first child.
		while (leftEdge + dx > 0 && leftViewIndex > 0) {
			leftViewIndex--;
			child = adapter.getView(leftViewIndex, (View) removedViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void addAndMeasureChild(View child, int index) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// A view without params takes its own width and the list's full height.
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		// The final true keeps addViewInLayout from requesting another layout while this one is
		// still running.
		addViewInLayout(child, index, params, true);
		// A positive fixed width is kept exactly and any other width is measured unconstrained;
		// the height is always exactly the list's height.
		int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
	}

	private void positionItems(int dx) {
		// Children are laid end to end from the shifted displayOffset, each at its measured width
		// and height with its top at 0.
		displayOffset += dx;
		int left = displayOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			child.layout(left, 0, left + width, child.getMeasuredHeight());
			left += width;
		}
	}
}
