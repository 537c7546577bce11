/*
 * Lays out one view per adapter item in a LinearLayout and tracks which one is current.
 * setViewAdapter rebuilds the children and wires each one's click to setCurrentItem with its own
 * index; setCurrentItem then marks only that child selected and tells every changing listener the
 * old and new index.
 */
package com.zenvonix.cblib.common.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of items from a TextWheelAdapter, one of them current; tapping an item makes it current
 * and tells the changing listeners.
 */
public class AbstractWheel extends LinearLayout {

    /** Told when the current item changes. */
    public interface OnWheelChangedListener {
        void onChanged(AbstractWheel wheel, int oldValue, int newValue);
    }

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private TextWheelAdapter adapter;
    /**
     * -1 means no item is current; it holds until the first valid setCurrentItem, so that first
     * change reports an old value of -1, and setViewAdapter sets it back to -1.
     */
    private int currentItem = -1;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(TextWheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            View item = adapter.getItem(i, this);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            addView(item);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** An index outside the adapter's items is ignored. */
    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Child i is item i because children were added in adapter order, e.g. with item 2
        // current, tapping item 4 selects only child 4 and reports (2, 4).
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }
}
