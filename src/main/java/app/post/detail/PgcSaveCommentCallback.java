/*
 * Reports a saved PGC comment to the view, using the text the callback was created with and the id
 * the server returned.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;

class PgcSaveCommentCallback implements ApiCallbacks.ResultCallback<Integer> {

    final PgcPresenterImpl presenter;
    final String content;

    PgcSaveCommentCallback(PgcPresenterImpl p, String comment) {
        presenter = p;
        content = comment;
    }

    @Override
    public void onSuccess(Integer result) {
        presenter.view.addComment(content, result);
    }

    @Override
    public void onError(int errorCode) {
        // On failure, addComment gets empty text and the error code in the id slot, so the view
        // tells the two cases apart by the empty content.
        presenter.view.addComment("", errorCode);
        Logger.error("PgcPostPresenter", "saveComment error,errorCode:" + errorCode);
    }
}
