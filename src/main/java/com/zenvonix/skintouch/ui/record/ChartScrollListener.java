package com.zenvonix.skintouch.ui.record;

import com.zenvonix.skintouch.ui.common.widget.Chart.LineChartView2;

/**
 * The chart scrolled to a point: that point's day becomes the day whose records are shown.
 */
class ChartScrollListener implements LineChartView2.OnScrollPositionListener {
    final NewRecordActivity activity;

    ChartScrollListener(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {
        if (position >= 0 && position < activity.scores.size()) {
            activity.date = activity.scores.get(position).getDate();
        }
    }
}
