/*
 * Reports a tap on a post's group tag to UgcPostAdapter's ItemClickListener. It passes the group
 * id and uses -100 in place of a position, a value no RecyclerView row position can have.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.dsc.model.UgcPostBean;

class UgcPostTagClickListener implements View.OnClickListener {

    final UgcPostAdapter adapter;
    final UgcPostBean post;

    UgcPostTagClickListener (UgcPostAdapter adapter, UgcPostBean post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener != null) {
            // The group name is put on the view before the callback runs, so the listener can read
            // it from v.getTag().
            v.setTag(post.getGroupName());
            adapter.listener.onItemClick(v, post.getGroupId(), -100);
        }
    }
}
