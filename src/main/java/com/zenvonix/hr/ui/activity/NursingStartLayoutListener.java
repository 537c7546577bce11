/*
 * Defers addPlanItems until containerLayout has been laid out, so it receives the real width. The
 * listener then unregisters itself, so it runs only once per registration.
 */
package com.zenvonix.hr.ui.activity;

import android.view.ViewTreeObserver;

class NursingStartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final IplNursingStartActivity activity;
    NursingStartLayoutListener(IplNursingStartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        activity.addPlanItems(activity.containerLayout.getWidth());
        activity.containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
