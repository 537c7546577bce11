package com.zenvonix.skintouch.ui.settings;

import android.view.View;

import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.UiUtils;

/**
 * A long press on "sign out" shows which server the app talks to.
 */
class SignOutLongClickListener implements View.OnLongClickListener {
    final EditDataActivity activity;

    SignOutLongClickListener(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        UiUtils.showToast(ApiUrls.baseUrl);
        return true;
    }
}
