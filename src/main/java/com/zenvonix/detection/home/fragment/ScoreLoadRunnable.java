/*
 * Runs off the UI thread. It stores the weekly summaries on the fragment, then hands binding to
 * the UI thread only while the activity is alive.
 */
package com.zenvonix.detection.home.fragment;

import android.app.Activity;

import com.zenvonix.detection.dao.TrackRecordDao;

/**
 *  Runnable started by {@link MyLogFragment#loadScores()}.
 */
class ScoreLoadRunnable implements Runnable {
    final MyLogFragment owner;

    ScoreLoadRunnable(MyLogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The result is written to the shared field before TraceLoadRunnable reads it on the UI
        // thread.
        owner.trackScores = TrackRecordDao.getInstance().getWeeklySummaries(90);
        Activity activity = owner.getActivity();
        // When the fragment is detached or its activity is finishing, the scores are stored but
        // never bound.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new TraceLoadRunnable(this));
        }
    }
}
