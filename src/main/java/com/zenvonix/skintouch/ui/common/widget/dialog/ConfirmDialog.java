/*
 * Builds its own layout in code: an optional title, the question text, then cancel and confirm
 * buttons. Until setDialogContent or setup runs, the title is hidden and the texts are the generic
 * question and the common labels. Both listeners are read at tap time, so they may be set before
 * or after showing. Each tap dismisses first, then notifies.
 */
package com.zenvonix.skintouch.ui.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

/**
 * A question with confirm and cancel buttons. Either button closes the dialog and tells the
 * listeners: the ConfirmClickListener hears both, the OnDialogClickListener only confirm.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public interface OnDialogClickListener {
        void onDialogConfirmClick();
    }

    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;
    private final Button cancelButton;
    private ConfirmClickListener confirmListener;
    /**
     * Independent of confirmListener: with both set, a confirm tap calls confirmListener first,
     * then this one.
     */
    private OnDialogClickListener dialogClickListener;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; at density 3.0 this is 48 px of padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // GONE reserves no space, so the question sits at the top until a title is given.
        titleView.setVisibility(View.GONE);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setText(R.string.common_confirm_question);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(R.string.common_cancel);
        confirmButton = new Button(context);
        confirmButton.setText(R.string.common_confirm);
        // Weight 1 with width 0 splits the row evenly between the two buttons, cancel on the left.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(titleView);
        layout.addView(contentView);
        layout.addView(buttons);
        setContentView(layout);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when no listener is set.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
                if (dialogClickListener != null) {
                    dialogClickListener.onDialogConfirmClick();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel reaches only the ConfirmClickListener, since OnDialogClickListener has no
                // cancel callback.
                if (confirmListener != null) {
                    confirmListener.onCancelClick();
                }
            }
        });
    }

    /**
     * setDialogContent and setup also replace this with the listener passed to them.
     */
    public void setOnConfirmListener(ConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    /** A titled question with the given button texts. */
    public void setDialogContent(String title, String content, int confirmRes, int cancelRes, ConfirmClickListener listener) {
        // Once shown, the title stays visible for later calls. The button labels are string
        // resource ids, not text.
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        contentView.setText(content);
        confirmButton.setText(confirmRes);
        cancelButton.setText(cancelRes);
        this.confirmListener = listener;
    }

    /** An outcome with the given button texts; success shows the success title. */
    public void setup(boolean success, String content, int confirmRes, int cancelRes, ConfirmClickListener listener) {
        // Example: setup(false, msg, ok, no, l) shows the common failure text as the title and msg
        // as the question.
        setDialogContent(getContext().getString(success ? R.string.common_success : R.string.common_failure),
                content, confirmRes, cancelRes, listener);
    }
}
