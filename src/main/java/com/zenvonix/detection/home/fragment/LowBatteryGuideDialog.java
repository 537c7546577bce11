/*
 * Dialog fragment that shows a low-battery guide layout. Its confirm view closes the dialog
 * through DismissClickListener. onCreateView inflates the content, caches the framework dialog in
 * mDialog and gives its window a transparent background. onResume then sizes the window to three
 * quarters of the screen width. mDialog is used in onResume, so onCreateView must run first.
 */
package com.zenvonix.detection.home.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.R;

public class LowBatteryGuideDialog extends DialogFragment {
    private View mContentView;
    private Dialog mDialog;


    private void bindConfirmButton(View contentView) {
        contentView
                .findViewById(R.id.tv_confirm)
                .setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Returns the dialog cached in onCreateView, which is null before that runs.
     */
    @Override
    public Dialog getDialog() { return mDialog; }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.frm_mirror_lowbattery_guide, null);
        bindConfirmButton(mContentView);
        setStyle(STYLE_NO_TITLE, R.style.GuideDialogFragment);
        mDialog = super.getDialog();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background, so only the inflated layout is visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return mContentView;
    }


    /**
     * 监听对话框dismiss事件
     *
     * @param dialog dialogInterface
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        FragmentActivity activity = getActivity();
        // Forwards the dismiss to the host activity only when the activity implements the
        // listener, so the activity can react to the guide closing.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // For example, a screen width of 1080 gives a window width of 1080 * 3 / 4 = 810, with
        // height wrapping the content.
        mDialog.getWindow().setLayout(AppUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
