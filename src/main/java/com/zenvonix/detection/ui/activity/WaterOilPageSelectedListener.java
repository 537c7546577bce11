/*
 * Pager listener that records the selected position, maps it to a body part through placeIndexMap
 * and highlights the matching point view.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.detection.ui.view.ScrollPager;

class WaterOilPageSelectedListener implements ScrollPager.PageChangeListener {
    private final WaterOilActivity activity;
    WaterOilPageSelectedListener(WaterOilActivity activity){
        this.activity=activity;
    }
    @Override
    public void onPageSelected(int position) {
        activity.lastPosition = position;
        if(activity.headView != null) {
            // The key returned for this position is read as a part code; the part only changes
            // when a head view exists.
            int key = activity.valueToKey(activity.placeIndexMap, position);
            activity.currentPart = TestPartType.fromCode(key);
            activity.headView.setPartSelected(activity.currentPart);
        }
        // Highlighting runs even without a head view.
        activity.highlightPointView(position);
    }
}
