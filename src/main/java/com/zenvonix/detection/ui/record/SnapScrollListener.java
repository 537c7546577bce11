/*
 * Snaps a RecordLayout's scroll position to the middle of a line cell after scrolling settles,
 * then reports the cell index. A call with pendingUpdate false posts a correcting scroll, and that
 * runnable sets pendingUpdate. The next call clears the flag and checks the position; if it is off
 * centre, it posts another correction, and in every case it passes lastOffset to the layout's
 * flingListener when one is set. The pageIndex argument is not read.
 */
package com.zenvonix.detection.ui.record;

class SnapScrollListener implements OnPageSelectedListener {

    final RecordLayout layout;

    SnapScrollListener(RecordLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollStart() {
        layout.scrollView.getScrollX();
    }

    @Override
    public void onPageSelected(int pageIndex) {

        if (!layout.pendingUpdate) {
            // At the first or last cell the remainder is ignored and a smooth scroll to that
            // cell's centre is posted instead.
            if ((layout.lastOffset == 0 || layout.lastOffset == layout.lineCount - 1)) {
                layout.scrollView.post(new SmoothScrollToPageRunnable(this));
            } else  {
                // Pixels to the cell centre, e.g. with lineSpacing 100 a remainder of 30 gives +20
                // and a remainder of 70 gives -20.
                final int offset = layout.lineSpacing / 2 - layout.minOffset;
                if (offset > 0) {
                    layout.scrollView.post(new ScrollForwardRunnable(this, offset));
                } else {
                    layout.scrollView.post(new ScrollBackRunnable(this, offset));
                }
            }
        } else {
            layout.pendingUpdate = false;
            // At an edge cell only the exact centre position counts as settled; elsewhere the
            // remainder must equal half the spacing.
            if ((layout.lastOffset == 0 || layout.lastOffset == layout.lineCount -1)
                    && layout.pendingOffset != layout.lineSpacing / 2 + layout.lastOffset * layout.lineSpacing) {
                onPageSelected(0);
                if (layout.flingListener != null){
                    layout.flingListener.onPageSelected(layout.lastOffset);
                }
            }  else if (layout.pendingOffset % layout.lineSpacing != layout.lineSpacing / 2) {
                onPageSelected(0);
                if (layout.flingListener != null){
                    layout.flingListener.onPageSelected(layout.lastOffset);
                }
            } else {
                if (layout.flingListener != null){
                    layout.flingListener.onPageSelected(layout.lastOffset);
                }
            }
        }
    }
}
