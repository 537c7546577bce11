/*
 * Turns app bar scrolling into a collapse fraction and passes it to the activity.
 */
package com.zenvonix.dsc.ui.activity;

import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final DscBaseActivity activity;

    AppBarOffsetListener(DscBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // The offset is zero or negative as the bar collapses, so its absolute value is used: e.g.
        // an offset of -150 with a range of 300 gives 0.5, and full collapse gives 1.
        float percentage = (float) Math.abs(verticalOffset) / totalScrollRange;

        activity.onAppBarOffset(percentage);
    }
}
