/*
 * Removes itself from the decor view's tree observer on the first global layout callback, so it
 * runs exactly once.
 */
package com.zenvonix.detection.home.fragment;

import android.view.ViewTreeObserver;

class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetectionItemFragment owner;

    GlobalLayoutRemover(DetectionItemFragment owner) { this.owner = owner; }


    @Override public void onGlobalLayout() {
        owner.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
