/*
 * Slides the FilterView's content list into view once its size is known, using the height measured
 * at the first global layout.
 */
package com.zenvonix.me.widget;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

class FilterViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final FilterView filterView;

    FilterViewLayoutListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this run once; otherwise every later layout pass would
        // start the slide again.
        filterView.contentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        filterView.slideDistance = filterView.contentListView.getHeight();
        // Moves translationY from minus the list height to 0 over 200 ms, so the list drops in
        // from exactly above its own position.
        ObjectAnimator.ofFloat(filterView.contentListView, "translationY", -filterView.slideDistance, 0F)
                .setDuration(200).start();
    }
}
