/*
 * Hides the FilterView's content list once an attached animation ends, so the list leaves the
 * layout after it has animated out.
 */
package com.zenvonix.me.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {

    final FilterView filterView;

    HideAnimatorListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // GONE rather than INVISIBLE also frees the list's layout space.
        filterView.contentListView.setVisibility(View.GONE);
    }
}
