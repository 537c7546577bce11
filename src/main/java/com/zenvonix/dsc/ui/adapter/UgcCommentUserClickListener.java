/*
 * Click handler for a comment's author inside UgcDetailAdapter. Only when the comment's user id
 * equals the current user's id does it report the comment id to the adapter's listener as a
 * long-click at position 0; clicks on other users' comments are ignored.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.dsc.model.PostCommentBean;

class UgcCommentUserClickListener implements View.OnClickListener {
    final UgcDetailAdapter adapter;
    final PostCommentBean bean;

    UgcCommentUserClickListener(UgcDetailAdapter adapter, PostCommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if(bean.getUserId() == GeneralUtil.getCurrentUserId()){
            if(adapter.listener != null){
                adapter.listener.onItemLongClick(v, 0, bean.getId());
            }
        }
    }
}
