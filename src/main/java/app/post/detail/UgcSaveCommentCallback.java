/*
 * Reports a saved UGC comment to the view, using the text the callback was created with and the id
 * the server returned.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;

class UgcSaveCommentCallback implements ApiCallbacks.ResultCallback<Integer> {

    final UgcPresenterImpl presenter;
    final String content;

    UgcSaveCommentCallback(UgcPresenterImpl p, String comment) {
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
        Logger.error("UgcPostPresenter", "saveComment error,errorCode:" + errorCode);
    }
}
