/*
 * Applies the outcome of starring a PGC post. A true result adds a like for the presenter's user
 * to PostFavoriteStore and marks the star on the view.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.db.post.PostFavoriteStore;

class PgcLikeCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final PgcPresenterImpl presenter;
    final int postId;

    PgcLikeCallback(PgcPresenterImpl p, int id) {
        this.presenter = p;
        this.postId = id;
    }

    @Override
    public void onSuccess(Boolean result) {
        // A false result leaves both the store and the view untouched. A failed request instead
        // resets the star to unset, its state when setPgcStar chose starPost.
        if (result) {
            PostFavoriteStore.getInstance(presenter.context).addLike(presenter.userId, postId);
            presenter.view.updateStarView(true);
        }
    }

    @Override
    public void onError(int errorCode) {
        Logger.error("PgcPostPresenter", "likePost error:" + errorCode);
        presenter.view.updateStarView(false);
    }
}
