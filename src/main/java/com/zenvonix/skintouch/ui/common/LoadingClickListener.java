/*
 * Click listener that calls the web browser activity's startLoadingAnimation each time the spinner
 * view is tapped.
 */
package com.zenvonix.skintouch.ui.common;

import android.view.View;

/**
 * Tap on the spinner: spins it again.
 */
class LoadingClickListener implements View.OnClickListener {
    final WebBrowserActivity activity;

    LoadingClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLoadingAnimation();
    }
}
