package com.zenvonix.cblib.common.bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Redraws the button when a cycle of the dot animation repeats or ends. */
class AnimationStateListener extends AnimatorListenerAdapter {
    final DownloadProgressButton button;

    AnimationStateListener(DownloadProgressButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        button.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.invalidate();
    }
}
