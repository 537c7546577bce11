package com.zenvonix.skintouch.ui;

import android.view.ViewTreeObserver;

/**
 * Records the title bar's height once it is laid out.
 */
class TitleBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    TitleBarLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.titleBarHeight = activity.titleBar.getHeight();
        activity.titleBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
