/*
 * Sends a comment from the detail screen. It logs the tap, stops without a network, turns away
 * text shorter than three characters with a dialog, and otherwise shows progress and hands the
 * text to the presenter.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.skintouch.dsc.R;

class SendCommentClickListener implements View.OnClickListener {
    final UgcPostDetailActivity activity;

    SendCommentClickListener(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //评论
        Analytics.trackEventByRegion(activity.activity, "Discover_content_comment_release");
        // The event above is already tracked, so taps made while offline are counted too.
        if (!activity.isNetworkAvailable()) {
            activity.showToast(R.string.network_no_available);
            return;
        }
        // The length is checked after trimming, e.g. "  ab  " counts as 2 and opens the too-short
        // dialog instead of sending.
        String text = activity.commentInput.getText().toString().trim();
        if (text.length() < 3) {
            new TwoButtonDialog(activity.activity).showByResIds(R.string.common_tips, R.string.dsc_w_less_word, R.string.common_confirm);
        } else {
            activity.showProgress();
            // The trimmed text is what gets sent, not the raw field contents.
            activity.detailPresenter.addUgcComment(activity.postBean.getId(), text);
        }
    }
}
