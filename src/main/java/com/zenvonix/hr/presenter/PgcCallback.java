/*
 * Forwards the result of a PGC post fetch to PgcPresenter's view: a list is shown as detail
 * content, and a failure shows the loading error. Both paths do nothing once the presenter's view
 * is null.
 */
package com.zenvonix.hr.presenter;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.hr.mudule.PgcPostBean;

import java.util.List;

/**
 * Reads the package-private view field of the presenter each time a result arrives, so it picks up
 * whatever view the presenter holds at that moment.
 */
class PgcCallback implements ErrorResultCallback<List<PgcPostBean>> {

    final PgcPresenter presenter;

    PgcCallback(PgcPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PgcPostBean> postBeans) {
        if (presenter.view != null) {
            presenter.view.showDetailContent(postBeans);
        }
    }

    @Override
    public void onFailure(Throwable throwable, boolean isSysError) {
        if (presenter.view != null) {
            presenter.view.showLoadingError();
        }
    }


}
