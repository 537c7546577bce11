/*
 * Holds one bound post and its adapter, and on click sends the view and the post's id, not its
 * list position, to the adapter's listener when one is set.
 */
package com.zenvonix.rf.ui.adapter;

import android.view.View;

import com.zenvonix.rf.model.PgcPostBean;

class PgcItemClickListener implements View.OnClickListener{
    final PgcPostBean post;
    final PgcAdapter adapter;

    PgcItemClickListener(PgcAdapter pgcAdapter, PgcPostBean pgcPostBean) {
        this.adapter = pgcAdapter;
        this.post = pgcPostBean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemViewClick(view, post.getId());
        }
    }
}
