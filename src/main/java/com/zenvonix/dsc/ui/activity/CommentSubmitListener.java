/*
 * Handles the comment send button. It checks the network, trims the input, and then either rejects
 * the comment in a dialog or shows progress and passes the post id and text to the presenter.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.skintouch.dsc.R;

class CommentSubmitListener implements View.OnClickListener {

    final PgcPostDetailActivity activity;

    CommentSubmitListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isNetworkAvailable()) {
            activity.showToast(R.string.network_no_available);
            return;
        }

        String comment = activity.commentInput.getText().toString().trim();

        // Length is measured after trimming, so "  ab " becomes "ab" (2 characters) and is refused
        // with the dsc_w_less_word dialog.
        if (comment.length() < 3) {
            TwoButtonDialog tbDialog = new TwoButtonDialog(activity.currentActivity);
            tbDialog.showConfirmMessage(R.string.dsc_w_less_word);
        } else {
            activity.showProgress();
            activity.presenter.addPgcComment(activity.postBean.getId(), comment);
        }
    }
}
