/*
 * Sends the typed comment on the user-post detail screen, or explains why it cannot be sent.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.skintouch.dsc.R;

class UgcCommentSendClickListener implements View.OnClickListener {

    final UgcPostDetailActivity0 activity;

    UgcCommentSendClickListener(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.commentInput.getText().toString();
        // Fewer than 3 characters opens a tips dialog instead of sending. For example, "ok" (2) is
        // blocked, while "nice" (4) goes to the presenter.
        if (content.length() < 3) {
            TwoButtonDialog dialog = new TwoButtonDialog(activity.activity);
            dialog.showByResIds(R.string.common_tips, R.string.dsc_w_less_word, R.string.common_confirm);
        } else {
            // Length is counted in UTF-16 chars and whitespace is not trimmed, so three spaces
            // pass this check.
            activity.presenter.addUgcComment(activity.post.getId(), content);
        }
    }
}
