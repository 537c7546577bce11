/*
 * Callback contract for a swipe-back gesture: the attached view, a progress value, and start, end
 * and cancel events.
 */
package com.zenvonix.cblib.common.slideback;

import android.view.View;

public interface SwipeBackListener {

    void onSwipeViewAttached(View attachView);

    void onSwipeProgress(float percent);

    void onSwipeStart();

    void onSwipeEnd();

    void onSwipeCancel();
}
