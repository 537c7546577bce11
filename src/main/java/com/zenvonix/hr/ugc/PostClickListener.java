/*
 * Reports a tap on a whole post row by passing the view, the post's own ID and the tag 1 to the
 * item listener, so receivers can tell it from a group tap, which sends 0.
 */
package com.zenvonix.hr.ugc;

import android.view.View;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;
import com.zenvonix.hr.mudule.UgcPostBean;

class PostClickListener implements View.OnClickListener {
    OnItemPositionClickListener listener;
    UgcPostBean bean;
    UgcPostViewHolder viewHolder;
    PostClickListener(UgcPostViewHolder viewHolder, OnItemPositionClickListener listener, UgcPostBean bean) {
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, bean.getId(), 1);
        }
    }
}
