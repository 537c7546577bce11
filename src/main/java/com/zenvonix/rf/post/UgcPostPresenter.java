/*
 * Pages through a post list for a ListView2 view. load fetches a given page through a NursePlanApi
 * created on first use, and loadNextPage advances an internal page counter and marks the request
 * as a load-more for UgcPostCallback.
 */
package com.zenvonix.rf.post;

import com.zenvonix.cblib.ui.view.BaseView;
import com.zenvonix.cblib.ui.view.ListView2;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.model.UgcPostBean;

import java.util.List;

public class UgcPostPresenter implements BaseView<Integer> {
    NursePlanApi postRepository;
    ListView2<List<UgcPostBean>> view;
    boolean isLoadingMore = false;
    /**
     * Counts only loadNextPage calls; load(n) does not change it. After resetPage, the next
     * loadNextPage requests page 2.
     */
    private int page = 1;

    public void resetPage() {
        page = 1;
    }

    public UgcPostPresenter(ListView2<List<UgcPostBean>> view) {
        this.view = view;
    }

    public void load(Integer pageNumber) {
        isLoadingMore = false;
        if (postRepository == null) {
            postRepository = new NursePlanApi();
        }
        postRepository.fetchUgcPosts(pageNumber.intValue(), new UgcPostCallback(this));
    }

    public void loadNextPage() {
        page++;
        load(page);
        // flag set after the request so the callback appends instead of replacing
        isLoadingMore = true;
    }
}
