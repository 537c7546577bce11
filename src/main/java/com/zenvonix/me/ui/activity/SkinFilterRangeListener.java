/*
 * Passes each range change from the price seek view to the skin filter activity, along with the
 * view's current left and right labels, then logs all four values. The finished event is ignored.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.seekView.RangeSeekView;

class SkinFilterRangeListener implements RangeSeekView.RangeSeekListener{
    final SkinFilterActivity activity;

    SkinFilterRangeListener(SkinFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekView seekView, int minProgress, int maxProgress) {
        activity.applyPriceRange(minProgress, maxProgress, activity.priceRangeView.getLeftText(),
                activity.priceRangeView.getRightText());
        Logger.info(SkinFilterActivity.TAG, minProgress + "," + maxProgress + "," + activity.priceRangeView.getLeftText()
                + "," + activity.priceRangeView.getRightText());
    }

    @Override
    public void onRangeFinished() {

    }
}
