/*
 * Base for dialog fragments with no title bar and a transparent window background, resized to four
 * fifths of the screen width on each resume. onCreateView asks the subclass for its content view,
 * keeps the framework dialog in mDialog, then runs initViews, initData and initEvents in that
 * order, so findView already works inside them. A dismissal is passed on to the host activity when
 * that activity listens for it.
 */
package com.zenvonix.cblib.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.utils.AppUtils;

public abstract class BaseDialogFragment extends DialogFragment {

    protected Dialog mDialog;
    public Context context;
    private View rootView;

    /**
     * Returns the dialog cached in onCreateView, so it is null before the first onCreateView call.
     */
    @Override
    public Dialog getDialog() {
        return mDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GuideDialogFragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        rootView = createContentView();

        // A subclass returning null still gets an empty View, so onCreateView never returns null.
        if (rootView == null) {
            rootView = new View(getActivity());
        }

        mDialog = super.getDialog();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initViews();
        initData();
        initEvents();

        return rootView;
    }

    public View findView(int viewId) {
        return  rootView != null ? rootView.findViewById(viewId) : null;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        FragmentActivity activity = getActivity();
        // The activity learns of the dismissal only if it implements OnDismissListener; otherwise
        // nothing else is notified.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialogInterface);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Integer math multiplies before dividing: a 1080-pixel-wide screen gives 1080*4/5 = 864
        // pixels, while the height follows the content.
        mDialog.getWindow().setLayout(AppUtils.getScreenWidth() * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected abstract View createContentView();

    protected abstract void initEvents();

    protected abstract void initData();

    protected abstract void initViews();

    public interface OnItemSelectListener {
        void onItemClick(int position);
    }

    public interface OnArticleClickListener {
        void onArticleClick();
    }

}
