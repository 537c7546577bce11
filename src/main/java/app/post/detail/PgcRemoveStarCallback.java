/*
 * Applies the outcome of removing a PGC star. A true result removes the like for the presenter's
 * user from PostFavoriteStore and unsets the star on the view.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.db.post.PostFavoriteStore;

class PgcRemoveStarCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final PgcPresenterImpl presenter;
    final int postId;

    PgcRemoveStarCallback(PgcPresenterImpl p, int id) {
        this.presenter = p;
        this.postId = id;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            PostFavoriteStore.getInstance(presenter.context).removeLike(presenter.userId, postId);
            presenter.view.updateStarView(false);
        }
    }

    @Override
    public void onError(int errorCode) {
        Logger.error("PgcPostPresenter", "removeStarPost error:" + errorCode);
        // A failed request sets the star back on, the state setPgcStar saw before it chose
        // unstarPost. A false result changes nothing.
        presenter.view.updateStarView(true);
    }
}
