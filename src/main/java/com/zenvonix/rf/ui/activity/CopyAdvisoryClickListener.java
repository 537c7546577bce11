/*
 * On click, places a fixed plain-text support account on the system clipboard, then shows a
 * success toast and records an analytics event.
 */
package com.zenvonix.rf.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.rf.R;

class CopyAdvisoryClickListener implements View.OnClickListener {
    final RfAdvisoryActivity activity;

    CopyAdvisoryClickListener(RfAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("SupportDesk", "ExampleCareAccount"));
        this.activity.showToast(R.string.rf_btn_copy_succeed);
        Analytics.trackEventByRegion(this.activity.activity, "OfficialAdvice_copy_click");
    }
}
