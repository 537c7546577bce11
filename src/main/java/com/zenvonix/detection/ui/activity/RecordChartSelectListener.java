/*
 * Chart listener that hands the index of a selected spline point straight to the activity's
 * syncRecordData.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.detection.ui.view.RecordSplineChartView;

class RecordChartSelectListener implements RecordSplineChartView.PointSelectedListener {
    private final BaseRecordActivity activity;
    RecordChartSelectListener(BaseRecordActivity activity){
        this.activity=activity;
    }
    @Override
    public void onPointSelected(int index) {
        activity.syncRecordData(index);
    }
}
