package com.mediatek.elian;

import android.widget.Toast;

import com.zenvonix.cblib.common.utils.AppUtils;

/**
 * Shows a toast with the application context.
 */
class ToastUtil2 {
    static final int SHOW_TIME_SHORT = Toast.LENGTH_SHORT;

    static void showToast(String text, int time) {
        Toast.makeText(AppUtils.getContext(), text, time).show();
    }
}
