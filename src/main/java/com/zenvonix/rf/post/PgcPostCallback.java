/*
 * Forwards the result of a post request to the presenter's view, showing the list on success and
 * the loading-error state on failure. Both paths do nothing when the view field is null.
 */
package com.zenvonix.rf.post;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.rf.model.PgcPostBean;

import java.util.List;

class PgcPostCallback implements ApiCallbacks.ErrorResultCallback<List<PgcPostBean>> {
    final PgcPostPresenter presenter;

    PgcPostCallback(PgcPostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PgcPostBean> data) {
        if (presenter.view != null){
            presenter.view.showDetailContent(data);
        }
    }

    @Override
    public void onFailure(Throwable throwable, boolean isNetworkAvailable) {
        if (presenter.view != null){
            presenter.view.showLoadingError();
        }
    }
}
