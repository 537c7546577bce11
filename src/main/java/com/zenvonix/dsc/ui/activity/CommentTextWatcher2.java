/*
 * Keeps the send button in step with the comment text. It is disabled when the text is empty or
 * longer than 200 characters, and enabled otherwise.
 */
package com.zenvonix.dsc.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenvonix.skintouch.dsc.R;

class CommentTextWatcher2 implements TextWatcher {
    final UgcPostDetailActivity activity;

    CommentTextWatcher2(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than s, so the check always covers the full current text.
        String text = activity.commentInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            activity.sendButton.setEnabled(false);
        } else {
            activity.sendButton.setEnabled(true);
            //限制评论长度为200字符
            if (text.length() > 200) {
                // Past the limit, e.g. at 201 characters, the toast appears again on each further
                // change and the button stays disabled.
                activity.showToast(R.string.dsc_e_comment_len_out_limit);
                activity.sendButton.setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
