/*
 * Background job that loads track data for the dimension the presenter held when the job was
 * built. It then posts the list to ShowResultsRunnable on the activity's UI thread. The all-groups
 * dimension reads weekly summaries; any other dimension reads type scores for that dimension, and
 * both calls pass 90.
 */
package com.zenvonix.detection.ui.presenter;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.dao.TrackRecordDao;

import java.util.List;

class LoadTrackRunnable implements Runnable {

    final TrackScorePresenter presenter;
    final Integer dimension;

    LoadTrackRunnable(TrackScorePresenter trackScorePresenter) {
        presenter = trackScorePresenter;
        dimension = trackScorePresenter.dimension;
    }

    @Override
    public void run() {
        List list;
        if (dimension == GroupDataDimension.GroupDimensionAll.getValue()){
            list = TrackRecordDao.getInstance().getWeeklySummaries(90);
        }else {
            list = TrackRecordDao.getInstance().getTypeScores(dimension, 90);
        }
        presenter.activity.runOnUiThread(new ShowResultsRunnable(this, list));
    }
}
