/*
 * Handles the choice made in the comment options dialog on the article detail screen.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.ui.base.BaseDialogFragment;

class PgcCommentDeleteClickListener implements BaseDialogFragment.OnItemSelectListener {

    final PgcPostDetailActivity activity;
    final int position;

    PgcCommentDeleteClickListener(PgcPostDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemClick(int clickId) {
        // Only choice 0 acts. It deletes the comment at the stored position and also passes the
        // post's id. Any other choice does nothing.
        if (clickId == 0) {
            activity.deleteComment(position, activity.postBean.getId());
        }
    }
}
