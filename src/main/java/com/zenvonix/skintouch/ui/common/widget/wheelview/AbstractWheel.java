package com.zenvonix.skintouch.ui.common.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items from an adapter that shows its current item. A tap on the first half steps
 * back one item, on the second half forward one; each step tells the changing listeners the old
 * and new index, then the scrolling listeners that scrolling ended.
 */
public abstract class AbstractWheel extends LinearLayout {

    private AbstractWheelAdapter adapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<WheelScrollListener> scrollingListeners = new ArrayList<>();

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public AbstractWheelAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the item at index, kept within the adapter's items. */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int item = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, item);
            }
        }
        showCurrentItem();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && adapter != null) {
            boolean back = getOrientation() == HORIZONTAL ? event.getX() < getWidth() / 2f : event.getY() < getHeight() / 2f;
            for (WheelScrollListener listener : scrollingListeners) {
                listener.scrollingStarted((WheelView) this);
            }
            setCurrentItem(currentItem + (back ? -1 : 1));
            for (WheelScrollListener listener : scrollingListeners) {
                listener.scrollingFinished((WheelView) this);
            }
            performClick();
        }
        return true;
    }

    private void showCurrentItem() {
        removeAllViews();
        if (adapter != null && adapter.getItemsCount() > 0) {
            View item = adapter.getItem(currentItem, null, this);
            addView(item);
        }
    }
}
