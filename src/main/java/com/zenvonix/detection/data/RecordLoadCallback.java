/*
 * Used by DetectionPresenter.loadRecordsForDate. It narrows the loaded records to one body part
 * through the presenter's filter and hands the result to the view.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.detection.model.TestRecord;

import java.util.List;

class RecordLoadCallback implements ErrorResultCallback<List<TestRecord>> {

    final DetectionPresenter presenter;
    final TestPartType partType;

    RecordLoadCallback(final DetectionPresenter presenter,
                       final TestPartType partType) {
        this.presenter = presenter;
        this.partType = partType;
    }

    @Override
    public void onSuccess(List<TestRecord> list) {
        if (presenter.view == null) {
            return;
        }

        // A null list produces no view call at all, unlike RecordListCallback, which forwards it.
        if(list == null) {
            return;
        }
        // An unknown part keeps every record, and a list with no matches gives the view an empty
        // list.
        List<TestRecord> data = presenter.filterRecordsByPart(partType, list);
        presenter.view.finishRecord(data);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {

    }

}
