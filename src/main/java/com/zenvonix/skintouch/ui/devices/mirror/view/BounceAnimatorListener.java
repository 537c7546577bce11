/*
 * When the bounce animation ends, asks the light view to refresh its texts with false, while
 * BoxAnimatorListener passes true for the chosen light.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The light choice has opened: the choices' texts show.
 */
class BounceAnimatorListener extends AnimatorListenerAdapter {
    final ChangeMirrorLightView view;

    BounceAnimatorListener(ChangeMirrorLightView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.refreshText(false);
    }
}
