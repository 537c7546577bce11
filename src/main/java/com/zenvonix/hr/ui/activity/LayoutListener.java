/*
 * Waits for the first layout of the color container so its measured width and height can size the
 * skin color views.
 */
package com.zenvonix.hr.ui.activity;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final IplSetSkinColorActivity activity;

    LayoutListener(IplSetSkinColorActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onGlobalLayout() {
        activity.addSkinColorViews(activity.colorContainer.getWidth(), activity.colorContainer.getHeight());
        // Unregistering here stops every later layout pass from adding the views again.
        activity.colorContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
