/*
 * Finishes deleting a record that was stored on the server. On success it deletes the record's
 * image files through the presenter and then, if a view is attached, reports result code 1 with
 * the record id.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;

import java.util.List;

class DeleteLocalCallback implements ErrorResultCallback {

    final DetectionPresenter presenter;
    final List records;
    final long recordId;

    DeleteLocalCallback(final DetectionPresenter presenter,
                        final List records,
                        final long recordId) {
        this.presenter = presenter;
        this.records = records;
        this.recordId = recordId;
    }

    @Override
    public void onSuccess(Object o) {
        // The list holds image file paths, as passed to DetectionPresenter.deleteServerRecord.
        presenter.deleteImageFiles(records);
        if(presenter.view != null) {
            // Code 1 marks the server-delete path, and code 2 marks the local-only path in
            // DeleteRecordCallback. Here recordId is the server id.
            presenter.view.finishDeleteRecord((byte) 1, recordId);
        }
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {

    }

}
