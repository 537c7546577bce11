/*
 * Routes a UGC page result to UgcPresenter's view, depending on whether the request was a first
 * load or a load-more. Every branch first checks that the view is non-null.
 */
package com.zenvonix.hr.presenter;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.hr.mudule.UgcPostBean;

import java.util.List;

class UgcCallback implements ErrorResultCallback<List<UgcPostBean>> {

    final UgcPresenter presenter;

    UgcCallback(UgcPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * If isLoadMore is true, the posts are appended with showMore; otherwise they replace the list
     * through showListContent.
     */
    @Override
    public void onSuccess(List<UgcPostBean> postBeans) {
        if (presenter.view != null) {
            if (presenter.isLoadMore) {
                presenter.view.showMore(postBeans);
            } else {
                presenter.view.showListContent(postBeans);
            }
        }
    }

    /**
     * A failed load-more is shown as no more items, while a failed first load shows the loading
     * error.
     */
    @Override
    public void onFailure(Throwable throwable, boolean isSysError) {
        if (presenter.view != null) {
            if (presenter.isLoadMore) {
                presenter.view.showNoMore();
            } else {
                presenter.view.showLoadingError();
            }
        }
    }
}
