/*
 * Frame holding a grid header or footer. It measures to the grid's width less the grid's padding,
 * keeping the incoming measure mode, and moves itself to start at the padded left edge.
 */
package com.galnovel.publicutils.views;

import android.content.Context;
import android.widget.FrameLayout;

class HeaderFooterWrapper extends FrameLayout {
	final GridViewWithHeaderAndFooter gridView;

	public HeaderFooterWrapper(GridViewWithHeaderAndFooter gridView, Context context) {
		super(context);
		this.gridView = gridView;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// For example, grid padding 10, own padding 4 and left 0 shift the frame right by 14
		// before the children are laid out.
		int widthOffset = gridView.getPaddingLeft() + getPaddingLeft();
        if (widthOffset != left) {
            offsetLeftAndRight(widthOffset - left);
        }
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthInnerView;
		widthInnerView = gridView.getMeasuredWidth() - gridView.getPaddingLeft()
				-gridView.getPaddingRight();
		super.onMeasure(MeasureSpec.makeMeasureSpec(widthInnerView, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
	}
}
