package com.zenvonix.skintouch.ui.common;

import android.view.View;

/**
 * Tap on the offline text: shows the spinner in its place and tries the page again when the spin
 * ends.
 */
class DescClickListener implements View.OnClickListener {
    final WebBrowserActivity activity;

    DescClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.descText.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.startLoadingAnimation();
    }
}
