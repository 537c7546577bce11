/*
 * Builds its layout in code: a vertical, centred LinearLayout with the spinner image above the
 * message text. Callers set the text with setMessage or updateMessage and drive the turning with
 * startAnimation and stopAnimation. Showing and dismissing are left to the Dialog methods.
 */
package com.zenvonix.skintouch.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

/**
 * Waiting dialog: a turning spinner above a message.
 */
public class LoadingDialog extends Dialog {
    private final ImageView spinner;
    private final TextView messageView;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels; at density 2.0 this gives 32 px of padding on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        spinner = new ImageView(context);
        spinner.setImageResource(R.drawable.loading_spinner_legacy);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(spinner);
        layout.addView(messageView);
        setContentView(layout);
    }

    /** The message, and the spinner image when iconRes is not 0. */
    public void setMessage(String message, int iconRes) {
        messageView.setText(message);
        if (iconRes != 0) {
            spinner.setImageResource(iconRes);
        }
    }

    public void updateMessage(String message) {
        messageView.setText(message);
    }

    public void startAnimation() {
        // Turns from 0 to 360 degrees about the spinner's own centre (0.5 of its width and
        // height), once per second at even speed, repeating until cleared.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000L);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(rotate);
    }

    public void stopAnimation() {
        // Clearing the animation ends the endless rotation that startAnimation began.
        spinner.clearAnimation();
    }
}
