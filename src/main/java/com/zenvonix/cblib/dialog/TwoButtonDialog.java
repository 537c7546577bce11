/*
 * Shows a message with a left and a right button and reports the press through ButtonCallback as
 * onLeft, onRight or onCancel. Every show method narrows down to showDialog, which inflates a
 * fresh layout, hides an empty title, and wires the buttons to listeners that dismiss the dialog
 * and read callback at click time. When only one button has text, that button is restyled as a
 * single fixed-size button and reports onCancel instead. A back press or outside touch also
 * reports onCancel through TwoButtonCancelListener.
 */
package com.zenvonix.cblib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.utils.GeneralUtil;

public class TwoButtonDialog extends Dialog {
    TextView titleView, messageView;
    Button leftButton, rightButton;
    protected Context context;
    private boolean systemAlert = false;
    private OnCancelListener cancelListener = new TwoButtonCancelListener(this);
    ButtonCallback callback;

    /**
     * Takes effect only if set before showDialog, which reads it to change the window type; when
     * false the window type is left alone.
     */
    public void setSystemAlert(boolean systemAlert) {
        this.systemAlert = systemAlert;
    }

    public TwoButtonDialog(Context context) {
        this(context, true);
    }

    /**
     * Arguments shift one place through showTexts: msg becomes the title, left the message, and
     * right the left button, while the right button stays empty.
     */
    public void showByResIds(int msg, int left, int right) {
        showTexts(context.getString(msg), context.getString(left), context.getString(right));
    }

    public void setCallback(ButtonCallback callback) {
        this.callback = callback;
    }

    /**
     * setCanceledOnTouchOutside(true) also turns cancelable on, so setCancelable runs after it to
     * make the argument the final value.
     */
    protected TwoButtonDialog(Context context, boolean cancelable) {
        super(context, R.style.AppDialog);
        this.context = context;
        super.setOnCancelListener(cancelListener);
        setCanceledOnTouchOutside(true);
        setCancelable(cancelable);
    }

    public void showByResIdsWithButtons(int title, int msg, int left, int right) {
        showDialog(context.getString(title), context.getString(msg), context.getString(left), context.getString(right));
    }

    public void showWithDefaultTitle(int msg, int left, int right) {
        showDialog(context.getString(R.string.empty_str), context.getString(msg), context.getString(left), context.getString(right));
    }

    /**
     * Passes its arguments on shifted: msg as title, left as content, right as the left button,
     * and an empty right button.
     */
    public void showTexts(String msg, String left, String right) {
        showDialog(msg, left, right, "");
    }

    public void showDialog(String title, String content, String btnLeft, String btnRight) {
        if(systemAlert){
            // The window type is chosen by SDK level, one value from Android O on and another
            // below it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                getWindow().setType(2038);
            }else{
                getWindow().setType(2003);
            }
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal2, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        messageView = (TextView) view.findViewById(R.id.tv_dialog_text);
        leftButton = (Button) view.findViewById(R.id.btn_left);
        rightButton = (Button) view.findViewById(R.id.btn_right);

        titleView.setText(title);
        // The text is still set before hiding, so a later visibility change would show it.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        messageView.setText(content);
        leftButton.setText(btnLeft);
        rightButton.setText(btnRight);
        leftButton.setOnClickListener(new FirstButtonListener(this));
        rightButton.setOnClickListener(new SecondButtonListener(this));
        // With both texts present the two listeners wired above stay as they are.
        if (!TextUtils.isEmpty(btnLeft) && !TextUtils.isEmpty(btnRight)) {

        } else {
            // Button size comes from dimension resources and is built only when one button will be
            // hidden.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.btn_next_width2), (int) getContext().getResources().getDimension(R.dimen.btn_next_height2));
            // If both texts are empty only this branch runs, so the right button hides and the
            // left one remains, blank.
            if (TextUtils.isEmpty(btnRight)) {
                rightButton.setVisibility(View.GONE);
                leftButton.setBackgroundResource(R.drawable.selector_next_btn2);
                leftButton.setLayoutParams(params);
                leftButton.setTextColor(Color.WHITE);
                // Replaces the onLeft listener set above, so a sole left button reports onCancel.
                leftButton.setOnClickListener(new FirstButtonCancelListener(this));
            } else if (TextUtils.isEmpty(btnLeft)) {
                leftButton.setVisibility(View.GONE);
                rightButton.setBackgroundResource(R.drawable.selector_next_btn2);
                rightButton.setLayoutParams(params);
                rightButton.setTextColor(Color.WHITE);
                rightButton.setOnClickListener(new SecondButtonCancelListener(this));
            }
        }


        view.setMinimumWidth(GeneralUtil.getScreenWidthFraction(context, 0.8f));
        setContentView(view);
        show();
    }

    public interface ButtonCallback {
        public void onLeft();

        public void onRight();

        public void onCancel();
    }

    /**
     * Through the argument shift this shows the empty_str text as title, the message as content
     * and a single confirm button on the left, which reports onCancel when pressed.
     */
    public void showConfirmMessage(int msgResId) {
        showByResIds(R.string.empty_str, msgResId, R.string.common_confirm);
    }
}
