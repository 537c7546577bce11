/*
 * Shows the keyboard when the post's comment field gains focus and resets the input area when it
 * loses focus.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

class UgcCommentFocusListener implements View.OnFocusChangeListener {

    final UgcPostDetailActivity0 activity;

    UgcCommentFocusListener(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.showKeyboard();
        } else {
            activity.initEmpty();
        }
    }
}
