/*
 * Click handler for one comment row in UgcCommentAdapter. When the comment's author id equals the
 * current user's id, it passes the comment id to the adapter's listener as a long-click at
 * position 0; clicks on other users' comments do nothing.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.dsc.model.PostCommentBean;

class CommentItemClickListener implements View.OnClickListener {
    final UgcCommentAdapter owner;
    final PostCommentBean bean;

    CommentItemClickListener(UgcCommentAdapter owner, PostCommentBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if(bean.getUserId() == GeneralUtil.getCurrentUserId()){
            if(owner.listener != null){
                owner.listener.onItemLongClick(v, 0, bean.getId());
            }
        }
    }
}
