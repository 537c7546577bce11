/*
 * Keeps the title's remaining-character counter up to date as the user types.
 */
package com.zenvonix.dsc.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class EditUgcPostTextWatcher implements TextWatcher {

    final EditUgcPostActivity activity;

    EditUgcPostTextWatcher(EditUgcPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The title field is read again rather than taking s, so the watcher only makes sense
        // attached to the title.
        if(TextUtils.isEmpty(activity.titleEdit.getText().toString())) {
            activity.wordCountView.setText("");
        } else {
            // The counter is 20 minus the title length. For example, a 5-character title shows
            // "15", and a 23-character title shows "-3", since nothing clamps the value.
            activity.wordCountView.setText("" + (20 - (activity.titleEdit.getText().length())));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
