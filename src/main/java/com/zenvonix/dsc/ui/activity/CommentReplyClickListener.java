/*
 * Dialog selection handler bound to one comment's list position. Picking the first item (index 0)
 * deletes that comment, and any other choice is ignored.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.ui.base.BaseDialogFragment;

class CommentReplyClickListener implements BaseDialogFragment.OnItemSelectListener {
    final UgcPostDetailActivity activity;
    final int position;

    CommentReplyClickListener(UgcPostDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemClick(int which) {
        if (which==0){
            // Passes the stored position together with the post id.
            activity.deleteComment(position, activity.postBean.getId());
        }
    }
}
