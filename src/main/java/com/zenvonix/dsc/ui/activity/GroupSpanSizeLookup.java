/*
 * Sets grid span sizes for the group detail list.
 */
package com.zenvonix.dsc.ui.activity;

import android.support.v7.widget.GridLayoutManager;

class GroupSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final StudyGroupDetailActivity activity;

    GroupSpanSizeLookup(StudyGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Positions 0 and 1 take two spans each; every later item takes one.
        if (position == 0 || position == 1) {
            return 2;
        }
        return 1;
    }
}
