/*
 * Handles the choice made in the comment options dialog on the user-post detail screen.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.ui.base.BaseDialogFragment;

class UgcCommentItemClickListener implements BaseDialogFragment.OnItemSelectListener {

    final UgcPostDetailActivity0 activity;
    final int position;

    UgcCommentItemClickListener(UgcPostDetailActivity0 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemClick(int clickId) {
        // Choice 0 deletes the comment at the stored position. Any other choice does nothing.
        if (clickId == 0) {
            activity.deleteComment(position);
        }
    }
}
