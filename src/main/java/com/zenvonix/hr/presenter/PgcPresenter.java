/*
 * Presenter that loads PGC posts through HairRemoveApi and lets PgcCallback update the DetailView.
 */
package com.zenvonix.hr.presenter;

import com.zenvonix.cblib.ui.view.BaseView;
import com.zenvonix.cblib.ui.view.DetailView;
import com.zenvonix.hr.api2.HairRemoveApi;
import com.zenvonix.hr.mudule.PgcPostBean;

import java.util.List;

public class PgcPresenter implements BaseView<Integer> {

    DetailView<List<PgcPostBean>> view;
    HairRemoveApi api;

    public PgcPresenter(DetailView<List<PgcPostBean>> view) {
        this.view = view;
    }

    /**
     * The Integer argument is ignored. The API object is created on the first call and reused
     * after that, and each call starts a new fetch with a fresh PgcCallback.
     */
    public void load(Integer i) {
        if (api == null) {
            api = new HairRemoveApi();
        }
        api.fetchPgcPosts(new PgcCallback(this));
    }

}
