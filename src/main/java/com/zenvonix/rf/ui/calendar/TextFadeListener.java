/*
 * Second half of a text swap on an AnimatedText: when the animation it listens to ends, it puts
 * the new text in place, shifts the view down by offsetY and animates it back to rest at full
 * opacity. If that animation is cancelled, it resets position and alpha instead.
 */
package com.zenvonix.rf.ui.calendar;

import android.animation.Animator;

/**
 * 日期之间切换的动画监听器
 */
class TextFadeListener extends AnimatorAdapter {
    final AnimatedText owner;
    final CharSequence text;
    final int offsetY;

    TextFadeListener(AnimatedText text, CharSequence newText, int offsetY) {
        this.owner = text;
        this.text = newText;
        this.offsetY = offsetY;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.textView.setTranslationY(0);
        owner.textView.setAlpha(1);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.textView.setText(text);
        owner.textView.setTranslationY(offsetY);
        // A new AnimatorAdapter replaces this listener on the view's animator, so the end of the
        // slide-back does not run onAnimationEnd a second time.
        owner.textView
            .animate()
            .translationY(0)
            .alpha(1.f)
            .setDuration(owner.duration)
            .setInterpolator(owner.interpolator)
            .setListener(new AnimatorAdapter())
            .start();
    }
}
