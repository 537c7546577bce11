/*
 * Applies the outcome of removing a PGC collect. A true result deletes the collect for the
 * presenter's user from PostFavoriteStore and marks the view as not collected.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.db.post.PostFavoriteStore;

class PgcRemoveCollectCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final PgcPresenterImpl presenter;
    final long postId;

    PgcRemoveCollectCallback(PgcPresenterImpl p, long id) {
        this.presenter = p;
        this.postId = id;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            PostFavoriteStore.getInstance(presenter.context).removeCollect(presenter.userId, postId);
            presenter.view.updateCollectView(false);
        }
    }

    @Override
    public void onError(int errorCode) {
        Logger.error("PgcPostPresenter", "removeCollectPost error:" + errorCode);
        // A failed request puts the view back to collected, the state setPgcCollect saw before it
        // chose uncollectPost. A false result changes nothing.
        presenter.view.updateCollectView(true);
    }
}
