package com.zenvonix.skintouch.ui.common.widget;

import android.view.View;

/**
 * Right segment tap: selects the right segment, clears the left one and reports index 1.
 */
class RightClickListener implements View.OnClickListener {
    final SegmentView segmentView;

    RightClickListener(SegmentView segmentView) {
        this.segmentView = segmentView;
    }

    @Override
    public void onClick(View v) {
        segmentView.rightSegment.setSelected(true);
        segmentView.leftSegment.setSelected(false);
        if (segmentView.clickListener != null) {
            segmentView.clickListener.onSegmentClick(v, 1);
        }
    }
}
