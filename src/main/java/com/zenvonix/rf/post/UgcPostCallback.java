/*
 * Routes a post-list response by the presenter's isLoadingMore flag, as read when the callback
 * fires. On success it appends with showMore or replaces with showListContent; on failure it calls
 * showNoMore or showLoadingError. Nothing happens if the view is null.
 */
package com.zenvonix.rf.post;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.rf.model.UgcPostBean;

import java.util.List;

class UgcPostCallback implements ApiCallbacks.ErrorResultCallback<List<UgcPostBean>> {
    final UgcPostPresenter presenter;

    UgcPostCallback(UgcPostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<UgcPostBean> data) {
        if (presenter.view != null){
            if(presenter.isLoadingMore){
                presenter.view.showMore(data);
            } else {
                presenter.view.showListContent(data);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, boolean isNetworkAvailable) {
        if (presenter.view != null){
            if(presenter.isLoadingMore){
                presenter.view.showNoMore();
            } else {
                presenter.view.showLoadingError();
            }
        }
    }
}
