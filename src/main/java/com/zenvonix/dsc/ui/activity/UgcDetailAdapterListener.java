/*
 * Routes clicks from the user-post detail adapter back to the activity. A "more" tap loads more
 * comments, a tap on position 0 or -1 either toggles the comment bar or asks the user to log in,
 * and a long press opens the delete dialog.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.dsc.ui.adapter.UgcDetailAdapter;
import com.zenvonix.user.session.SessionManager;

class UgcDetailAdapterListener implements UgcDetailAdapter.OnItemActionListener {

    final UgcPostDetailActivity0 activity;

    UgcDetailAdapterListener(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        activity.loadMoreComments();
    }

    @Override
    public void onItemClick(View view, int position, int headerId) {
        // Position here is a signal, not a row index: 0 toggles the comment bar, -1 opens the
        // login dialog, and any other value is ignored.
        if (position == 0) {
            activity.toggleCommentBar();
        } else if (position == -1) {
            SessionManager.getInstance().openLoginDialog(activity.activity, activity.loginListener);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, int headerId) {
        // The delete dialog is keyed by headerId, not by the pressed position.
        activity.showDeleteDialog(headerId);
    }
}
