/*
 * Shows a titled message with up to two buttons and reports the choice through ConfirmCallback.
 * Every show method narrows down to showDialog, which inflates a fresh layout on each call, hides
 * a button whose text is empty, can swap the button texts, and wires each button to a listener
 * that dismisses the dialog and reads callback at click time. A back press or outside touch goes
 * through MessageCancelListener, so setConfirmCallback may be called before or after showing.
 */
package com.zenvonix.cblib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleText;

public class MessageDialog extends Dialog {
    protected Context context;
    private LayoutInflater layoutInflater;
    TitleText titleView;
    TextView messageView;
    Button confirmButton;
    Button cancelButton;
    private boolean systemAlert = false;
    private OnCancelListener cancelListener = new MessageCancelListener(this);
    ConfirmCallback callback;
    ConfirmCallback defaultCallback = new DialogCallbackHandler(this);
    ResultCallback resultCallback;

    public MessageDialog(Context context) {
        this(context, true);
    }

    /**
     * setCanceledOnTouchOutside(true) also turns cancelable on, so setCancelable has to run after
     * it for the argument to decide the final value.
     */
    protected MessageDialog(Context context, boolean cancelable) {
        super(context, R.style.AppDialog);
        this.context = context;
        super.setOnCancelListener(cancelListener);
        layoutInflater = LayoutInflater.from(this.context);
        setCanceledOnTouchOutside(true);
        setCancelable(cancelable);
    }

    public void showWithResIds(int title, int msg, int cancel) {
        showWithTexts(context.getString(title), context.getString(msg), context.getString(cancel));
    }

    public void showWithTexts(String title, String msg, String cancel) {
        showWithButtons(title, msg, cancel, "");
    }

    public void showWithButtons(String title, String msg, String cancel, String ok) {
        // State 1 keeps the texts in place: the confirm button shows ok and the cancel button
        // shows cancel.
        showDialog(title, msg, cancel, ok, 1);
    }

    public void showDialog(String title, String content, String btnCancel, String btnConfirm, int state) {

        if(systemAlert){
            getWindow().setType(2003);
            AppPrefs.setPushCount(-1);
        }

        View view = layoutInflater.inflate(R.layout.dialog_normal, null);
        titleView = (TitleText) view.findViewById(R.id.dialog_title);
        messageView = (TextView) view.findViewById(R.id.dialog_text);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        titleView.setText(title);
        messageView.setText(content);
        cancelButton.setText(btnCancel);
        confirmButton.setText(btnConfirm);
        // At most one button is hidden: when both texts are empty the first branch wins and the
        // confirm button stays visible with empty text.
        if (TextUtils.isEmpty(btnCancel)) {
            cancelButton.setVisibility(View.GONE);
            confirmButton.setBackgroundResource(R.drawable.selector_dialog_btn_bg);
        } else if (TextUtils.isEmpty(btnConfirm)) {
            confirmButton.setVisibility(View.GONE);
            cancelButton.setBackgroundResource(R.drawable.selector_dialog_btn_bg);
        }
        // The swap happens after visibility was chosen, and the listeners use state to report the
        // matching result. Example: state 0 with cancel Later and ok Yes gives a confirm button
        // showing Later that reports cancel, and a cancel button showing Yes that reports confirm.
        if (state == 0) {
            cancelButton.setText(btnConfirm);
            confirmButton.setText(btnCancel);
        }
        confirmButton.setOnClickListener(new DialogButtonListener(this, state));
        cancelButton.setOnClickListener(new ConfirmButtonListener(this, btnConfirm, state));

        view.setMinimumWidth(GeneralUtil.getScreenWidthFraction(context, 0.8f));
        setContentView(view);
        show();
    }

    public void setConfirmCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public interface ConfirmCallback {
        public void onConfirm();

        public void onCancel();
    }

    public interface ResultCallback {
        public void onResult(int result);
    }
}
