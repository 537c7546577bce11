/*
 * Forwards a tap on a post's group name to an OnItemPositionClickListener, passing the view, the
 * bean's group id and 0 as the third argument.
 */
package com.zenvonix.rf.ugc;

import android.view.View;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;
import com.zenvonix.rf.model.UgcPostBean;

class GroupNameClickListener implements View.OnClickListener {
    final UgcPostBean bean;
    final OnItemPositionClickListener listener;
    final UgcPostViewHolder holder;

    GroupNameClickListener(UgcPostViewHolder context, OnItemPositionClickListener listener, UgcPostBean bean) {
        this.holder = context;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onClick(final View v) {
        // A null listener makes the tap a no-op.
        if (listener != null) {
            listener.onItemClick(v, bean.getGroupId(), 0);
        }
    }
}
