package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;

/**
 * The noticed flag is saved before onNoticeConfirmed runs, so that callback already sees it set.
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
