/*
 * Enables the comment send button only while the comment field has text.
 */
package com.zenvonix.dsc.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class UgcCommentTextWatcher implements TextWatcher {

    final UgcPostDetailActivity0 activity;

    UgcCommentTextWatcher(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field is read directly rather than s, so the state always follows commentInput,
        // whichever view the watcher is on.
        if(TextUtils.isEmpty(activity.commentInput.getText().toString())) {
            activity.sendButton.setEnabled(false);
        } else {
            activity.sendButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
