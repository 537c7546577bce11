/*
 * Forwards each change of the price slider to the filter screen's onPriceRangeChanged. It passes
 * both thumb indexes plus the slider's left and right values as strings. The start of a drag is
 * ignored.
 */
package com.zenvonix.skintouch.ui.discovery;

import com.zenvonix.skintouch.ui.common.widget.SeekBar.RangeSeekView;

/**
 * The price range moved: the price filter follows it.
 */
class PriceSeekBarChangeListener implements RangeSeekView.OnRangeSeekListener {
    final SkinFilterActivity activity;

    PriceSeekBarChangeListener(SkinFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekView slider, int leftIndex, int rightIndex) {
        activity.onPriceRangeChanged(leftIndex, rightIndex, String.valueOf(slider.getLeftValue()), String.valueOf(slider.getRightValue()));
    }

    @Override
    public void onSeekStart() {
    }
}
