/*
 * Runnable that resets the plan activity's head parts view and asks for a redraw with
 * postInvalidate, which can be called from any thread.
 */
package com.zenvonix.rf.ui.activity;

// 部位视图刷新任务
class ChartRefreshTask implements Runnable {

    final Rf2MyCurePlanActivity activity;

    ChartRefreshTask(Rf2MyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.headPartsView.reset();
        this.activity.headPartsView.postInvalidate();
    }
}
