/*
 * UI-thread step after LoadTrackRunnable. It writes the loaded dimension back to the presenter,
 * then calls showListContent for a non-empty list, or showNoContent for a null or empty one.
 */
package com.zenvonix.detection.ui.presenter;

import java.util.List;

class ShowResultsRunnable implements Runnable {

    final LoadTrackRunnable task;
    final List results;

    ShowResultsRunnable(LoadTrackRunnable loadTrackRunnable, List weeklySummaries) {
        task = loadTrackRunnable;
        results = weeklySummaries;
    }

    @Override
    public void run() {
        this.task.presenter.dimension = this.task.dimension;
        if (results != null && results.size() > 0) {
            this.task.presenter.callback.showListContent(results);
        }else {
            this.task.presenter.callback.showNoContent();
        }
    }
}
