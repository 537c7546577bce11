package com.zenvonix.cblib.common.bar;

import android.animation.ValueAnimator;

/** Moves the shown progress toward the target that updateProgress set, and redraws. */
class TextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DownloadProgressButton button;

    TextUpdateListener(DownloadProgressButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        button.progress = button.progress + (button.targetProgress - button.progress) * fraction;
        button.invalidate();
    }
}
