/*
 * Shows a sign-in failure dialog built on MessageDialog. Each call to show inflates a fresh
 * layout, fills in the title and both button labels, and wires the buttons to listeners that
 * dismiss the dialog and report 0 for confirm or 1 for cancel.
 */
package com.zenvonix.rf.ui.widget.signin;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.dialog.MessageDialog;
import com.zenvonix.rf.R;

public class SignInFailedDialog extends MessageDialog {
    public SignInFailedDialog(Context context) {
        super(context);
    }

    public void show(String title, int cancelTxtRes, int confirmTxtRes, ResultCallback callback) {
        // Touching outside cancels the dialog without going through either button listener, so the
        // callback receives no result in that case.
        setCanceledOnTouchOutside(true);
        View view = View.inflate(context, R.layout.dialog_rf_sign_in_failed, null);
        Button btnOk = (Button) view.findViewById(com.zenvonix.cblib.R.id.btn_confirm);
        btnOk.setText(confirmTxtRes);
        Button btnCancel = (Button) view.findViewById(com.zenvonix.cblib.R.id.btn_cancel);
        btnCancel.setText(cancelTxtRes);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        btnCancel.setOnClickListener(new CancelClickListener(this, callback));
        btnOk.setOnClickListener(new ConfirmClickListener(this, callback));
        // The minimum width is 0.8 of the screen width, as computed by GeneralUtil.
        view.setMinimumWidth(GeneralUtil.getScreenWidthFraction(context, 0.8f));
        setContentView(view);
    }
}
