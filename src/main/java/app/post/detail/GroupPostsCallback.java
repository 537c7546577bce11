/*
 * Delivers a page of a group's UGC posts to the view after hiding the loading indicator.
 */
package app.post.detail;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.dsc.model.UgcPostBean;

import java.util.List;

class GroupPostsCallback implements ApiCallbacks.ResultCallback<List<UgcPostBean>> {

    final GroupDetailPresenter presenter;

    GroupPostsCallback(GroupDetailPresenter p) {
        presenter = p;
    }

    @Override
    public void onSuccess(List<UgcPostBean> result) {
        presenter.view.setLoadingIndicator(false);
        presenter.view.showMoreUgcPost(result);
    }

    @Override
    public void onError(int errorCode) {
        presenter.view.setLoadingIndicator(false);
        // On error the view receives null rather than an empty list, so showMoreUgcPost has to
        // accept null.
        presenter.view.showMoreUgcPost(null);
    }
}
