/*
 * Decides on a layout pass whether to show the study-group guide, showing it only while a stored
 * preference flag is still true.
 */
package com.zenvonix.dsc.ui.activity;

import android.content.Context;
import android.os.Build;
import android.view.ViewTreeObserver;

class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final StudyGroupDetailActivity activity;

    GuideLayoutListener(StudyGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters itself on API 16 and newer so the check runs once. Older versions keep the
        // listener, and the cleared flag then stops repeats.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        }

        activity.preferences = activity.context
                .getSharedPreferences("share_preference_guidle", Context.MODE_PRIVATE);
        boolean isStudyGroup = activity.preferences.getBoolean("spf_guidle_study_group", true);
        if (isStudyGroup && activity.isNetworkAvailable()) {
            // The flag is cleared with a synchronous commit before showing, and only when online.
            // An offline first visit leaves it true so the guide can appear on a later visit.
            activity.preferences.edit().putBoolean("spf_guidle_study_group", false).commit();
            activity.showGuideView();
        }
    }
}
