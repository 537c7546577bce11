/*
 * Ties the comment box's focus to the post detail screen: gaining focus calls showKeyboard, and
 * losing it calls the activity's initEmpty.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

class CommentFocusListener implements View.OnFocusChangeListener {

    final PgcPostDetailActivity activity;

    CommentFocusListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.showKeyboard();
        } else {
            activity.initEmpty();
        }
    }
}
