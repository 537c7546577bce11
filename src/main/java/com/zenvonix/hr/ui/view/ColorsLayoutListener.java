/*
 * One-shot global-layout callback that hands the strip's laid-out width to layoutColorBlocks.
 */
package com.zenvonix.hr.ui.view;

import android.view.ViewTreeObserver;

class ColorsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ColorsLinearLayout layout;

    ColorsLayoutListener(ColorsLinearLayout colorsLinearLayout) {
        layout = colorsLinearLayout;
    }

    @Override
    public void onGlobalLayout() {
        layout.layoutColorBlocks(layout.getWidth());
        // Unregistering here keeps later layout passes from adding a second set of blocks.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
