/*
 * Asks the results activity to reload its results whenever the filter tag layout on that screen
 * changes. The layout argument itself is not read.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.widget.Flow.FlowLayout;

class SkinFilterResultFlowListener implements FlowLayout.OnUpdateListener{
    final SkinFilterResultActivity activity;

    SkinFilterResultFlowListener(SkinFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdated(FlowLayout layout) {
        activity.refreshResults();
    }
}
