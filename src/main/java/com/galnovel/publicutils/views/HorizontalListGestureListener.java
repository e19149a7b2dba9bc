/*
 * Turns gestures on a HorizontalListView into list actions. Down and fling go to the list's own
 * handlers, and scrolling moves its target x offset. Taps and long presses resolve to the child
 * under the finger and report its adapter position.
 */
package com.galnovel.publicutils.views;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        listView.releasePressedChild();
        // A negative index means no child is under the press.
        int childIndex = listView.getChildIndexAt((int) e.getX(), (int) e.getY());
        if (childIndex >= 0 && !listView.blockTouchAction) {
            View itemView = listView.getChildAt(childIndex);
            // Children are laid out from leftViewIndex onward, so adding the child index gives the
            // adapter position; e.g. leftViewIndex 5 and child 2 is position 7.
            int position = listView.leftViewIndex + childIndex;
            AdapterView.OnItemLongClickListener listener = listView.getOnItemLongClickListener();
            if (null != listener) {
                // Haptic feedback runs only when the listener reports that it handled the press.
                if (listener.onItemLongClick(listView, itemView, position, listView.adapter.getItemId(position))) {
                    listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Keeps parent views from taking over the drag once scrolling starts.
        listView.requestParentDisallowIntercept(true);
        listView.setCurrentScrollState(HorizontalListView.OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);

        listView.releasePressedChild();
        // distanceX is the previous x minus the current x, so a leftward drag raises nextX before
        // the layout request.
        listView.nextX += (int) distanceX;
        listView.updateScrollOffset(Math.round(distanceX));
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        listView.releasePressedChild();
        AdapterView.OnItemClickListener listener = listView.getOnItemClickListener();
        int childIndex = listView.getChildIndexAt((int) e.getX(), (int) e.getY());
        if (childIndex >= 0 && !listView.blockTouchAction) {
            View itemView = listView.getChildAt(childIndex);
            int position = listView.leftViewIndex + childIndex;
            if (null != listener) {
                listener.onItemClick(listView, itemView, position, listView.adapter.getItemId(position));
                return true;
            }
        }
        // When no item tap was delivered, a tap falls back to the view-wide click listener, and
        // false is still returned.
        if (null != listView.clickListener && !listView.blockTouchAction) {
            listView.clickListener.onClick(listView);
        }
        return false;
    }
}
