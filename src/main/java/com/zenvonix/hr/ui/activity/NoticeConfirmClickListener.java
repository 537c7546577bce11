package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;

/**
 * The noticed flag is saved before openStartPage runs, so later visits skip the notice.
 */
class NoticeConfirmClickListener implements View.OnClickListener {
    final IplNoticeActivity activity;
    NoticeConfirmClickListener(IplNoticeActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View view) {
        AppPrefs.saveBoolean("key_nursing_noticed", true);
        activity.openStartPage();
    }
}
