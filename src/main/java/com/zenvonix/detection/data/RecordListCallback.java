/*
 * Used by DetectionPresenter.loadRecords. It hands a loaded record list to the view exactly as it
 * arrives, without filtering by part, if a view is attached.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.detection.model.TestRecord;

import java.util.List;

class RecordListCallback implements ErrorResultCallback<List<TestRecord>> {

    final DetectionPresenter presenter;

    RecordListCallback(final DetectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<TestRecord> list) {
        if (presenter.view == null) {
            return;
        }
        // The list goes to the view as received, so it may be null.
        presenter.view.finishRecord(list);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {

    }

}
