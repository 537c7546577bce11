package com.zenvonix.hr.ui.activity;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final IplSetSkinColorActivity activity;

    LayoutListener(IplSetSkinColorActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onGlobalLayout() {
        // Runs once the container is laid out and has a real size. The listener is removed at
        // once, so the views are added only once.
        activity.addSkinColorViews(activity.container2.getWidth(), activity.container2.getHeight());
        activity.container2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
