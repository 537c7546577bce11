/*
 * Finishes deleting a local record. On success it deletes the record's image files, clears the
 * upload state of the local row in SQLite, and then reports result code 2 with the local id to the
 * view if one is attached.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.detection.database.SqliteDao;

import java.util.List;

class DeleteRecordCallback implements ErrorResultCallback {

    final DetectionPresenter presenter;
    final List records;
    final long recordId;

    DeleteRecordCallback(final DetectionPresenter presenter,
                         final List records,
                         final long recordId) {
        this.presenter = presenter;
        this.records = records;
        this.recordId = recordId;

    }

    @Override
    public void onSuccess(Object o) {
        presenter.deleteImageFiles(records);
        // Deleting the files before the database update means the files are already gone even if
        // the view has detached.
        SqliteDao.getInstance().updateUploadDataState(recordId, false);
        if(presenter.view != null) {
            // Code 2 lets the view tell this local-only deletion apart from the server path, which
            // reports code 1.
            presenter.view.finishDeleteRecord((byte) 2, recordId);
        }
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {

    }

}
