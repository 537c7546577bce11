/*
 * On tap, sends the id of the post captured at construction to the adapter callback's
 * onHeaderAction, without the view; nothing happens when no callback is set.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import com.zenvonix.dsc.model.PgcPostBean;

class PgcRecommendPostClickListener implements View.OnClickListener {
    final GroupDetailAdapter adapter;
    final PgcPostBean post;

    PgcRecommendPostClickListener(GroupDetailAdapter adapter, PgcPostBean post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onHeaderAction(post.getId());
        }
    }
}
