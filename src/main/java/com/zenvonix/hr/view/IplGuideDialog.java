/*
 * Guide dialog fragment that inflates the guide layout with a close button, draws on a transparent
 * untitled window three quarters of the screen wide, and passes its dismissal on to the host
 * activity. The order of steps is set by the fragment lifecycle: the style is set in onCreate,
 * views and window settings are applied in onCreateView, and the width is applied in onResume.
 */
package com.zenvonix.hr.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.hr.R;

public class IplGuideDialog extends DialogFragment {

    private View rootView;

    private Dialog mDialog;

    /**
     * Must run after rootView has been inflated, because it looks up the close button inside
     * rootView.
     */
    private void bindClose() {
        rootView.findViewById(R.id.tv_close).setOnClickListener(new GuideCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.GuideDialogFragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached to the container, because the dialog window hosts it.
        rootView = inflater.inflate(R.layout.fm_ipl_guide, container, false);
        bindClose();
        mDialog = getDialog();
        // Both this step and the next use getDialog(), which is non-null here only while the
        // fragment is shown as a dialog.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return rootView;
    }

    /**
     * After the normal dismissal, the event is passed to the host activity, but only if it
     * implements DialogInterface.OnDismissListener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if(activity instanceof DialogInterface.OnDismissListener){
            ((DialogInterface.OnDismissListener)activity).onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on a screen 1080 pixels wide, 1080 * 3 / 4 = 810. The height wraps the content.
        int width = AppUtils.getScreenWidth() * 3 / 4;
        getDialog().getWindow().setLayout(
                width,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
