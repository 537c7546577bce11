/*
 * Forwards a tap on a whole post item to an OnItemPositionClickListener with the post id and 1,
 * where the group-name listener passes 0.
 */
package com.zenvonix.rf.ugc;

import android.view.View;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;
import com.zenvonix.rf.model.UgcPostBean;

class PostClickListener implements View.OnClickListener {
    final UgcPostBean bean;
    final OnItemPositionClickListener listener;
    final UgcPostViewHolder holder;

    PostClickListener(UgcPostViewHolder context, OnItemPositionClickListener listener, UgcPostBean bean) {
        this.holder = context;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onClick(final View v) {
        // Skipped when no listener was given.
        if (listener != null) {
            listener.onItemClick(v, bean.getId(), 1);
        }
    }
}
