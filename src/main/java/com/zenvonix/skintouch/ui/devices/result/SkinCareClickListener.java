/*
 * On click, builds and shows a plain alert dialog holding the text given at construction, with one
 * OK button that closes it without any further action.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.app.AlertDialog;
import android.view.View;

/**
 * The forecast button: the forecast's text.
 */
class SkinCareClickListener implements View.OnClickListener {
    final SingleResultActivity activity;
    final String imagePath;
    final String text;

    SkinCareClickListener(SingleResultActivity activity, String imagePath, String text) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
