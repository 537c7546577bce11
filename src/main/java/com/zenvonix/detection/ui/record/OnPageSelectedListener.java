/*
 * Callback for when a scroll begins and for the index reported once scrolling settles.
 */
package com.zenvonix.detection.ui.record;

public interface OnPageSelectedListener {
    public void onScrollStart();

    public void onPageSelected(int index);
}
