package com.zenvonix.skintouch.ui.common;

import android.view.animation.Animation;

/**
 * When the spinner's turns end, the page is tried again: it loads if the network is up, else the
 * offline text comes back.
 */
class LoadingAnimationListener implements Animation.AnimationListener {
    final WebBrowserActivity activity;

    LoadingAnimationListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.initStatus();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
