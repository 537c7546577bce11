/*
 * On each frame it reads the animator it was built with and sets the first dot's alpha from
 * calcFadeOutAlpha and the second's from calcFadeInAlpha, both of the same value.
 */
package com.zenvonix.cblib.common.bar;

import android.animation.ValueAnimator;

/** Fades the two loading dots in and out along the animator's 0..1243 cycle. */
class DotUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DownloadProgressButton button;
    final ValueAnimator animator;

    DotUpdateListener(DownloadProgressButton button, ValueAnimator animator) {
        this.button = button;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This reads the stored animator, not the animation parameter, and unboxes its value as an
        // int.
        int value = (int) animator.getAnimatedValue();
        button.dotPaint1.setAlpha(button.calcFadeOutAlpha(value));
        button.dotPaint2.setAlpha(button.calcFadeInAlpha(value));
    }
}
