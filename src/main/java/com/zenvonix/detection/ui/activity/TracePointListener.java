/*
 * Page-selection handler for the trend chart. When a point is picked, it shows that point's score
 * on the background view, stores the index and refreshes the scores for the selected dimension.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.detection.ui.record.OnPageSelectedListener;
import com.zenvonix.detection.ui.record.PointData;

/**
 * Listener for the trace point selection in SkinDetailTrendTraceActivity.
 */
class TracePointListener implements OnPageSelectedListener {
    final SkinDetailTrendTraceActivity activity;

    TracePointListener(SkinDetailTrendTraceActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onScrollStart() {
        // empty
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are checked against the points of the first line only, and out-of-range values
        // such as -1 are ignored. pointsByLine must therefore hold at least one line.
        if (position < 0 || position >= activity.pointsByLine.get(0).size()) {
            return;
        }
        PointData data = activity.pointsByLine.get(0).get(position);
        // yVal is truncated to an int before the suffix is appended, so 78.9 is shown as 78.
        activity.recordLayout.getBgView().setSelectedScore(String.valueOf((int) data.yVal) + "分");

        // currentIndex is set before updateScores is called.
        activity.currentIndex = position;
        activity.updateScores(activity.selectedDimension, position);
        Analytics.trackEventByRegion(activity.activity, "TestEveryWeek_SkinTrend_MoveTrendImage");
    }
}
