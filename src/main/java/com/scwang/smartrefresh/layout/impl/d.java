package com.scwang.smartrefresh.layout.impl;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.widget.ListView;

/**
 * Turns an animated absolute offset into incremental scrolls of the content view.
 */
class d implements ValueAnimator.AnimatorUpdateListener {
    final RefreshContentWrapper c;
    final com.scwang.smartrefresh.layout.api.RefreshKernel b;
    /**
     * a holds the last applied value. It starts at b.getSpinner(), so the first frame scrolls only by the
     * change from there.
     */
    int a;

    d(RefreshContentWrapper owner, com.scwang.smartrefresh.layout.api.RefreshKernel source) {
        c = owner;
        b = source;
        a = b.getSpinner();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int intValue = (Integer) animator.getAnimatedValue();
        try {
            if (c.e instanceof ListView) {
                if (Build.VERSION.SDK_INT >= 19) {
                    ((ListView) c.e).scrollListBy(intValue - a);
                } else {
                    // scrollListBy is unavailable before API 19: shift the first visible row instead
                    ListView listView = (ListView) c.e;
                    int firstVisiblePosition = listView.getFirstVisiblePosition();
                    if (firstVisiblePosition == -1) {
                        return;
                    }
                    View childAt = listView.getChildAt(0);
                    if (childAt == null) {
                        return;
                    }
                    listView.setSelectionFromTop(firstVisiblePosition, childAt.getTop() - (intValue - a));
                }
            } else {
                // Values 0, 10, 25 scroll by 10, then by 15.
                c.e.scrollBy(0, intValue - a);
            }
        } catch (Throwable ignored) {}
        // An exception from the scroll still advances a, so that frame's delta is dropped rather
        // than reapplied. The early returns above skip this line, so the next frame carries the
        // missed amount.
        a = intValue;
    }
}
