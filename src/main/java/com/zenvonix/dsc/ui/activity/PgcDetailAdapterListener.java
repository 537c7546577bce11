/*
 * Routes clicks from the article detail adapter back to the activity. A "more" tap loads more
 * comments, a tap on position 0 or -1 either toggles the comment input or asks the user to log in,
 * and a long press opens the comment options.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.dsc.ui.adapter.PgcDetailAdapter;
import com.zenvonix.user.session.SessionManager;

class PgcDetailAdapterListener implements PgcDetailAdapter.OnItemActionListener {

    final PgcPostDetailActivity activity;

    PgcDetailAdapterListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        activity.requestMoreComments();
    }

    @Override
    public void onItemClick(View view, int position, int headerId) {
        // Position here is a signal, not a row index: 0 toggles the comment input, -1 opens the
        // login dialog, and any other value is ignored.
        if (position == 0) {
            activity.toggleCommentInput();
        } else if (position == -1) {
            SessionManager.getInstance().openLoginDialog(activity.currentActivity, activity.loginListener);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, int headerId) {
        // The long press passes headerId rather than position to the comment fragment.
        activity.showCommentFragment(headerId);
    }
}
