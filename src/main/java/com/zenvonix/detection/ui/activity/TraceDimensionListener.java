/*
 * Receives dimension selection changes from TraceDimensionAdapter. It passes the dimension and its
 * selected state to the trend screen, then logs an analytics event named for that dimension.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.detection.model.TraceDimension;
import com.zenvonix.detection.result.adapter.TraceDimensionAdapter;

/**
 * Listener for receiving dimension's state from TraceDimensionAdapter.
 */
class TraceDimensionListener implements TraceDimensionAdapter.OnDimensionSelectedListener {
    final SkinDetailTrendTraceActivity activity;

    TraceDimensionListener(SkinDetailTrendTraceActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onDimensionSelected(TraceDimension dimension) {
        // update the dimension's selection
        activity.selectDimension(dimension.getmDataDimension(), dimension.isSelected());
        // reporting data
        if (activity.fromType == 0) {
            // Each of the six group dimensions maps to its own event name. Any other dimension
            // falls through the switch and logs nothing.
            switch (dimension.getmDataDimension()) {
                case GroupDimensionCompactness:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_firmness");
                    break;
                case GroupDimensionSilky:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_smoothness");
                    break;
                case GroupDimensionMoist:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_moisture");
                    break;
                case GroupDimensionPigment:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_pigmention");
                    break;
                case GroupDimensionSensitive:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_sensitiveness");
                    break;
                case GroupDimensionSkinColor:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_skintone");
                    break;
            }
        } else if (activity.fromType == 1) {
            // fromType 1 sends exactly the same event names as fromType 0.
            switch (dimension.getmDataDimension()) {
                case GroupDimensionCompactness:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_firmness");
                    break;
                case GroupDimensionSilky:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_smoothness");
                    break;
                case GroupDimensionMoist:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_moisture");
                    break;
                case GroupDimensionPigment:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_pigmention");
                    break;
                case GroupDimensionSensitive:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_sensitiveness");
                    break;
                case GroupDimensionSkinColor:
                    Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_LookSkinTrend_skintone");
                    break;
            }
        }
    }
}
