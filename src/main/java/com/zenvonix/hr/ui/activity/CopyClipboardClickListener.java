/*
 * Copies a fixed support contact string to the system clipboard as plain text labelled
 * SupportContact, then shows a toast saying the copy succeeded.
 */
package com.zenvonix.hr.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zenvonix.hr.R;

class CopyClipboardClickListener implements View.OnClickListener {

    final IplAdvisoryActivity activity;

    CopyClipboardClickListener(IplAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getSystemService returns Object, so the cast to ClipboardManager is needed before
        // setting the clip.
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("SupportContact", "ExampleSupportAccount");
        clipboardManager.setPrimaryClip(clipData);
        activity.showToast(R.string.rf_btn_copy_succeed);
    }
}
