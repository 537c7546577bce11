/*
 * Forwards a post tap to the adapter's OnItemClickListener with the view, the post id and the
 * position fixed when the row was bound, if a listener is set.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import com.zenvonix.dsc.model.PgcPostBean;

class PgcPostClickListener implements View.OnClickListener {
    final PgcPostAdapter adapter;
    final PgcPostBean post;
    final int position;

    PgcPostClickListener(PgcPostAdapter adapter, PgcPostBean post, int position) {
        this.adapter = adapter;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v,post.getId(),position);
        }
    }
}
