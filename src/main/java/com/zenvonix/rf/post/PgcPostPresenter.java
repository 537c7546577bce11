/*
 * Loads the posts for one id through a NursePlanApi created on the first call, always passing the
 * fixed argument 3. The result reaches the view through PgcPostCallback.
 */
package com.zenvonix.rf.post;

import com.zenvonix.cblib.ui.view.BaseView;
import com.zenvonix.cblib.ui.view.DetailView;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.model.PgcPostBean;

import java.util.List;

public class PgcPostPresenter implements BaseView<Integer> {
    NursePlanApi postRepository;
    DetailView<List<PgcPostBean>> view;

    public PgcPostPresenter(DetailView<List<PgcPostBean>> view) {
        this.view = view;
    }

    public void load(Integer id) {
        if (postRepository == null) {
            postRepository = new NursePlanApi();
        }
        postRepository.fetchPgcPosts(id.intValue(), 3, new PgcPostCallback(this));
    }
}
