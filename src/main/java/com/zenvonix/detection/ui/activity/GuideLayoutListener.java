/*
 * Shows the skin trace guide only the first time the trend screen is laid out. A shared
 * preferences flag records that the guide has already appeared.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Context;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Shows the skin trace guide once, after the first layout of SkinDetailTrendTraceActivity.
 */
class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SkinDetailTrendTraceActivity activity;

    GuideLayoutListener(SkinDetailTrendTraceActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener is available only from API 16. On older versions the
        // listener stays registered, and only the stored flag keeps the guide from showing again.
        if (Build.VERSION.SDK_INT >= 16) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        activity.sharedPreferences = activity.activity.getSharedPreferences("share_preference_guidle", Context.MODE_PRIVATE);
        boolean isFrist = activity.sharedPreferences.getBoolean("spf_guidle_skin_trace", true);
        if (isFrist) {
            // commit writes synchronously, so the flag is stored before the guide is shown.
            activity.sharedPreferences.edit().putBoolean("spf_guidle_skin_trace", false).commit();
            activity.showGuideView3();
        }
    }
}
