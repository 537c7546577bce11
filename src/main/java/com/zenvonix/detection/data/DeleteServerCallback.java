/*
 * Links the remote deletion of a server id to the local cleanup. When the remote call returns, the
 * local model is asked to drop the same server id, and the wrapped callback gets that result. Only
 * a successful remote call clears the upload state of the local row.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.detection.database.SqliteDao;

class DeleteServerCallback implements ErrorResultCallback {

    final DetectionPresenter presenter;
    final long localId;
    final long serverId;
    /**
     * In DetectionPresenter this is a DeleteLocalCallback, so the view hears about the deletion
     * only after the local step.
     */
    final ErrorResultCallback callback;

    DeleteServerCallback(final DetectionPresenter presenter,
                         final long localId,
                         final long serverId,
                         final ErrorResultCallback callback) {
        this.presenter = presenter;
        this.localId = localId;
        this.serverId = serverId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        SqliteDao.getInstance().updateUploadDataState(localId, false);
        presenter.localModel.deleteServerId(serverId, callback);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
        // The local server id is still removed when the remote call fails, but the upload state of
        // the local row is left unchanged.
        presenter.localModel.deleteServerId(serverId, callback);
    }

}
