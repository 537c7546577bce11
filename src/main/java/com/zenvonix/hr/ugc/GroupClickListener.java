/*
 * Reports a tap on a post's group label by passing the view, the post's group ID and the tag 0 to
 * the item listener; with a null listener the click does nothing.
 */
package com.zenvonix.hr.ugc;

import android.view.View;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;
import com.zenvonix.hr.mudule.UgcPostBean;

class GroupClickListener implements View.OnClickListener {
    OnItemPositionClickListener listener;
    UgcPostBean bean;
    UgcPostViewHolder viewHolder;
    GroupClickListener(UgcPostViewHolder viewHolder, OnItemPositionClickListener listener, UgcPostBean bean) {
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, bean.getGroupId(), 0);
        }
    }
}
