package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The side boxes have folded into the middle: the chosen light's text shows.
 */
class BoxAnimatorListener extends AnimatorListenerAdapter {
    final ChangeMirrorLightView view;

    BoxAnimatorListener(ChangeMirrorLightView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.refreshText(true);
    }
}
