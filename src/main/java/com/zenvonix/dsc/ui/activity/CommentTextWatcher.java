/*
 * Keeps the send button's enabled state in step with the comment box as the user types, and caps
 * comments at 200 characters.
 */
package com.zenvonix.dsc.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenvonix.skintouch.dsc.R;

class CommentTextWatcher implements TextWatcher {

    final PgcPostDetailActivity activity;

    CommentTextWatcher(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field from the activity rather than the changed span. Whitespace-only
        // text counts as non-empty here; only the trimmed check on submit rejects it.
        String inputStr = activity.commentInput.getText().toString();
        if (TextUtils.isEmpty(inputStr)) {
            activity.sendButton.setEnabled(false);
        } else {
            activity.sendButton.setEnabled(true);
            // A 201-character comment shows the limit toast on every keystroke and leaves the
            // button disabled.
            if (inputStr.length() > 200) {
                activity.showToast(R.string.dsc_e_comment_len_out_limit);
                activity.sendButton.setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
