package com.zenvonix.dsc.ui.holder;

import android.view.View;

import app.listener.OnItemClickListener;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.rf.ugc.UgcPostViewHolder;

/**
 * A user's post card: the RF part's post holder, reporting clicks to the community's listener
 * type (onItemClick(view, postId, 1), or (view, groupId, 0) on the group name).
 */
public class UgcPostHolder extends UgcPostViewHolder {

    public UgcPostHolder(View view) {
        super(view);
    }

    public void bind(UgcPostHolder holder, UgcPostBean bean, int position, OnItemClickListener listener) {
        super.bind(holder, bean, position, listener == null ? null : listener::onItemClick);
    }
}
