/*
 * Copies each value of the dot translate animator, 0 to 20, into both dot offsets of the button
 * and requests a redraw, so the two dots slide in step.
 */
package com.zenvonix.cblib.common.bar;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener{

    final DownloadProgressButton button;

    ProgressAnimatorListener(DownloadProgressButton button){
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float translateX = (float) animation.getAnimatedValue();
        button.dotOffset1 = translateX;
        button.dotOffset2 = translateX;
        button.invalidate();
    }
}
