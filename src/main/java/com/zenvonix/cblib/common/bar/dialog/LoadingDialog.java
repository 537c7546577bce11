/*
 * Builds its view in code: a centred vertical box with a ProgressBar above a TextView, on the
 * AppDialog style. Builder keeps the message and applies it through setMessage after construction,
 * so both routes hide or show the text the same way.
 */
package com.zenvonix.cblib.common.bar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.cblib.R;

/** A small dialog with a spinner and a message, shown while a page waits for its data. */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.AppDialog);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 16 dp in pixels: at density 2.0 the padding is 32 px on each side, and at 1.5 it is 24
        // px; the int cast drops any fraction.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundResource(R.color.dialog_bg_cblib);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        box.addView(messageView);
        setContentView(box);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // A null or empty message hides the text view, so a dialog built without a message shows
        // only the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        /**
         * This stays null until setMessage is called, and create passes it on unchanged.
         */
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setMessage(message);
            return dialog;
        }
    }
}
