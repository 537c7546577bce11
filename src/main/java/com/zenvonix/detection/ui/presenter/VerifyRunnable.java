/*
 * Background job that deletes the track record matching key through TrackRecordDao. Only when a
 * callback was given does it post the outcome to the activity's UI thread through
 * SuccessCallbackRunnable. With a null callback the record is still deleted and nothing is
 * reported.
 */
package com.zenvonix.detection.ui.presenter;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.detection.dao.TrackRecordDao;

class VerifyRunnable implements Runnable {

    final TrackScorePresenter presenter;
    final String key;
    final ApiCallbacks.ErrorResultCallback callback;

    VerifyRunnable(TrackScorePresenter trackScorePresenter, String mKey, ApiCallbacks.ErrorResultCallback mCallback) {
        this.presenter = trackScorePresenter;
        key = mKey;
        callback = mCallback;
    }

    @Override
    public void run() {
        boolean success = TrackRecordDao.getInstance().deleteRecord(key);
        if (callback != null) {
            presenter.activity.runOnUiThread(new SuccessCallbackRunnable(this, success));
        }
    }
}
