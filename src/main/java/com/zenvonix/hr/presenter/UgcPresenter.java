/*
 * Presenter for paged UGC posts. load and loadNextPage start fetches through HairRemoveApi, and
 * UgcCallback reads isLoadMore to decide how to show the result.
 */
package com.zenvonix.hr.presenter;

import com.zenvonix.cblib.ui.view.BaseView;
import com.zenvonix.cblib.ui.view.ListView2;
import com.zenvonix.hr.api2.HairRemoveApi;
import com.zenvonix.hr.mudule.UgcPostBean;

import java.util.List;

public class UgcPresenter implements BaseView<Integer> {

    ListView2<List<UgcPostBean>> view;
    HairRemoveApi api;
    /**
     * Read by UgcCallback when a response arrives to choose between the append and replace views.
     */
    boolean isLoadMore = false;
    /**
     * Counter used only by loadNextPage and resetPage. It starts at 1, and load(Integer) does not
     * read it.
     */
    private int page = 1;

    public UgcPresenter(ListView2<List<UgcPostBean>> view) {
        this.view = view;
    }

    public void resetPage() {
        page = 1;
    }

    /**
     * Clears isLoadMore and fetches the given page. The API object is created lazily and reused.
     */
    public void load(Integer page) {
        isLoadMore = false;
        if (api == null) {
            api = new HairRemoveApi();
        }
        api.fetchUgcPosts(page, new UgcCallback(this));
    }

    /**
     * Example: after resetPage, the first call requests page 2. The flag is set to true after load
     * returns, because load itself clears it.
     */
    public void loadNextPage() {
        page++;
        load(page);
        isLoadMore = true;
    }



}
