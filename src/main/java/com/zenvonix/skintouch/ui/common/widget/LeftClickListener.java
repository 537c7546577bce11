package com.zenvonix.skintouch.ui.common.widget;

import android.view.View;

/**
 * Left segment tap: selects the left segment, clears the right one and reports index 0.
 */
class LeftClickListener implements View.OnClickListener {
    final SegmentView segmentView;

    LeftClickListener(SegmentView segmentView) {
        this.segmentView = segmentView;
    }

    @Override
    public void onClick(View v) {
        segmentView.leftSegment.setSelected(true);
        segmentView.rightSegment.setSelected(false);
        if (segmentView.clickListener != null) {
            segmentView.clickListener.onSegmentClick(v, 0);
        }
    }
}
