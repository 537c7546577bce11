/*
 * A bottom-anchored dialog offering four share targets and a button. The constructor requires an
 * Activity context, because it casts the context. showShareDialog inflates the layout, finds the
 * views and attaches one click handler per target, and each handler forwards a PlatformType to
 * listener. listener is package-visible so those handlers can read it. setListener also installs
 * the dismiss handler that reports onCancel.
 */
package com.zenvonix.user.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.R;
import com.tsy.sdk.social.PlatformType;

public class SharePlatformDialog extends Dialog {
    protected Activity activity;
    private LayoutInflater inflater;
    private TextView weiboView;
    private TextView wechatView;
    private TextView momentsView;
    private TextView qqView;
    private Button nextButton;
    ShareListener listener;

    public interface ShareListener {
        void onPlatformSelected(PlatformType platform);
        void onCancel();
    }

    public SharePlatformDialog(Context context) {
        this(context, true);
    }

    protected SharePlatformDialog(Context context, boolean cancelable) {
        super(context, R.style.LoginDialogAnimation);
        // Throws ClassCastException if the context is not an Activity.
        activity = (Activity) context;
        inflater = LayoutInflater.from(activity);

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.windowAnimations = R.style.LoginDialogAnimation;

        setCanceledOnTouchOutside(true);
        setCancelable(cancelable);
    }

    public void showShareDialog() {
        View view = inflater.inflate(R.layout.item_user_share_dialog, null);
        bindViews(view);
        bindListeners();
        // Sets the minimum width to the full screen width so the sheet spans the screen.
        view.setMinimumWidth(GeneralUtil.getScreenWidthFraction(activity, 1.0f));
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        setContentView(view);
        // Dismisses instead of showing when the activity is finishing or the dialog is already up,
        // so a second call closes an open dialog.
        if (activity.isFinishing() || isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    protected void bindViews(View view) {
        weiboView=(TextView)view.findViewById(R.id.tv_weibo);
        wechatView=(TextView)view.findViewById(R.id.tv_wechat);
        momentsView=(TextView)view.findViewById(R.id.tv_moment);
        qqView=(TextView)view.findViewById(R.id.tv_qq);
        nextButton=(Button)view.findViewById(R.id.btn_next);
    }

    protected void bindListeners() {
        weiboView.setOnClickListener(new ShareWeiboListener(this));
        wechatView.setOnClickListener(new ShareWechatListener(this));
        momentsView.setOnClickListener(new ShareWechatMomentsListener(this));
        qqView.setOnClickListener(new ShareQqListener(this));
        nextButton.setOnClickListener(new ShareCancelListener(this));
    }

    /**
     * The dismiss handler is installed only here, so onCancel on dismissal needs this call.
     */
    public void setListener(ShareListener listener) {
        this.listener = listener;
        setOnDismissListener(new ShareDismissListener(this));
    }
}
