/*
 * Applies the outcome of collecting a PGC post. A true result records the collect in
 * PostFavoriteStore for the presenter's user and marks the view as collected.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.db.post.PostFavoriteStore;

class PgcCollectCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final PgcPresenterImpl presenter;
    final long postId;

    PgcCollectCallback(PgcPresenterImpl p, long id) {
        this.presenter = p;
        this.postId = id;
    }

    @Override
    public void onSuccess(Boolean result) {
        // A false result changes neither the store nor the view. The Boolean must be non-null,
        // because unboxing null throws.
        if (result) {
            PostFavoriteStore.getInstance(presenter.context).addCollect(presenter.userId, postId);
            presenter.view.updateCollectView(true);
        }
    }

    @Override
    public void onError(int errorCode) {
        Logger.error("PgcPostPresenter", "collectPost error:" + errorCode);
        // A failed request sets the view to not collected, which is the state setPgcCollect saw
        // before it chose collectPost.
        presenter.view.updateCollectView(false);
    }
}
