/*
 * On a tap of send, submits feedback only when the activity's content check passes, passing the
 * trimmed contact together with the content.
 */
package com.zenvonix.skintouch.ui.settings;

import android.view.View;

/**
 * Send: valid content is posted with the contact.
 */
class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedbackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateContent()) {
            // Only the contact is trimmed here; the content is sent as typed.
            activity.submitFeedback(activity.contactEdit.getText().toString().trim(),
                    activity.contentEdit.getText().toString());
        }
    }
}
