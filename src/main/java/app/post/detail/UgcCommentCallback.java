/*
 * Handles a page of extra UGC comments. A non-empty list is wrapped in a UgcPostDetailBean and
 * passed to showMoreComment. An empty or null list, or a failed request, ends with
 * showNoMoreComment.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.dsc.model.PostCommentBean;
import com.zenvonix.dsc.model.UgcPostDetailBean;

import java.util.List;

class UgcCommentCallback implements ApiCallbacks.ResultCallback<List<PostCommentBean>> {

    final UgcPresenterImpl presenter;

    UgcCommentCallback(UgcPresenterImpl p) {
        presenter = p;
    }

    @Override
    public void onSuccess(List<PostCommentBean> result) {
        // Incremented before the emptiness check, so an empty page still moves the counter.
        // Starting from 2, the first successful load leaves it at 3.
        presenter.commentPage = presenter.commentPage + 1;
        if (result != null && result.size() > 0) {
            UgcPostDetailBean more = new UgcPostDetailBean();
            more.setPostCommentList(result);
            presenter.view.showMoreComment(more);
        }else {
            presenter.view.showNoMoreComment();
        }
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.showNoMoreComment();
    }
}
