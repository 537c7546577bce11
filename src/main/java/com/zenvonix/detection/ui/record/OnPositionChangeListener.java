/*
 * Callback that reports a position together with a total count.
 */
package com.zenvonix.detection.ui.record;

public interface OnPositionChangeListener {
    public void onPositionChanged(int position, int count);
}
