/*
 * Copies the scroll view's position into its RecordLayout on every scroll change: the raw scrollX,
 * the index of the line cell it falls in, and the remainder inside that cell, which
 * SnapScrollListener later snaps from.
 */
package com.zenvonix.detection.ui.record;

import android.view.ViewTreeObserver;

class RecordScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    final RecordLayout layout;

    RecordScrollListener(RecordLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollChanged() {
        layout.pendingOffset = layout.scrollView.getScrollX();
        // For example scrollX 250 with lineSpacing 100 gives index 2 and remainder 50.
        layout.lastOffset = layout.pendingOffset / layout.lineSpacing;
        layout.minOffset = layout.pendingOffset % layout.lineSpacing;

        // Only the index is clamped to 0..lineCount-1; the raw offset and the remainder keep their
        // unclamped values.
        if (layout.lastOffset < 0) {
            layout.lastOffset = 0;
        } else if (layout.lastOffset > layout.lineCount - 1) {
            layout.lastOffset = layout.lineCount - 1;
        }
    }
}
