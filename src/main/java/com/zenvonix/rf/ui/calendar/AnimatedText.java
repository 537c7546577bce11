package com.zenvonix.rf.ui.calendar;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

/**
 * The calendar title: a new text slides in after the old one fades out.
 */
class AnimatedText {
    final TextView textView;
    final int duration = 200;
    final Interpolator interpolator = new DecelerateInterpolator(2f);
    private final int translate;

    AnimatedText(TextView textView) {
        this.textView = textView;
        this.translate = (int) (20 * textView.getResources().getDisplayMetrics().density);
    }

    /**
     * forward slides the texts upwards, as when moving to a later month.
     */
    void change(CharSequence text, boolean forward) {
        textView.animate().cancel();
        if (textView.getText().length() == 0) {
            textView.setText(text);
            return;
        }
        int offset = forward ? translate : -translate;
        textView.animate()
                .translationY(-offset)
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(new TextFadeListener(this, text, offset))
                .start();
    }
}
