/*
 * Bound to one PGC row, it reports clicks through the list adapter's listener and passes the row's
 * post id in the position argument. The post is fixed when the row is bound.
 */
package com.zenvonix.hr.ui.adapter;

import android.view.View;

import com.zenvonix.hr.mudule.PgcPostBean;

class PgcPostClickListener implements View.OnClickListener {
    final PgcPostAdapter adapter;
    final PgcPostBean post;

    PgcPostClickListener(PgcPostAdapter adapter, PgcPostBean post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemViewClick(v, post.getId());
        }
    }
}
