/*
 * Lets a tap through only when the comment's author id equals GeneralUtil's current user id, then
 * passes the view, 0 and the comment id to the adapter listener's onItemLongClick; taps on other
 * users' comments do nothing.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.dsc.model.PostCommentBean;

class PgcCommentDeleteClickListener implements View.OnClickListener {
    final PgcDetailAdapter adapter;
    final PostCommentBean comment;

    PgcCommentDeleteClickListener(PgcDetailAdapter adapter, PostCommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (comment.getUserId() == GeneralUtil.getCurrentUserId()) {
            if (adapter.listener != null) {
                adapter.listener.onItemLongClick(v, 0, comment.getId());
            }
        }
    }
}
