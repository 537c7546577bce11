/*
 * Reports a tap on a user post row to UgcPostAdapter's ItemClickListener, passing the post's id
 * and the position captured at bind time. It does nothing if no listener is set.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.dsc.model.UgcPostBean;

class UgcPostClickListener implements View.OnClickListener {

    final UgcPostAdapter adapter;
    final UgcPostBean post;
    final int position;

    UgcPostClickListener (UgcPostAdapter adapter, UgcPostBean post, int position) {
        this.adapter=adapter;
        this.post = post;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v,post.getId(), position);
        }
    }
}
