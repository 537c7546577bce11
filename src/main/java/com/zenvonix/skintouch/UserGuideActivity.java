/*
 * Guide screen that creates an SDK WebView in code and places it in the rl_webview container. The
 * container is sized to the screen height minus 80 dp, and the WebView loads a bundled HTML page.
 * Two buttons get listeners built with this activity. On destroy, the WebView is detached and
 * destroyed before the base class teardown.
 */
package com.zenvonix.skintouch;

import android.graphics.Point;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.tencent.smtt.sdk.WebView;

public class UserGuideActivity extends CommonActivity {

    Button cancelButton;

    Button confirmButton;

    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_guide;
    }

    @Override
    protected void initListeners() {
        RelativeLayout container = (RelativeLayout) findViewById(R.id.rl_webview);
        webView = new WebView(activity, null);
        container.addView(webView);
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        // For example, a 1920 px tall screen at density 3 gives 1920 - 240 = 1680 px.
        lp.height = getScreenHeight() - this.dpToPx(80);
        container.setLayoutParams(lp);
        confirmButton = (Button) findViewById(R.id.login_btn);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        confirmButton.setOnClickListener(new UserGuideFinishListener(UserGuideActivity.this));
        cancelButton.setOnClickListener(new UserGuideStartListener(UserGuideActivity.this));
    }

    @Override
    protected void initData2() {
    }

    @Override
    protected void onDestroy() {
        ((RelativeLayout) findViewById(R.id.rl_webview)).removeView(webView);
        // By the time the WebView is destroyed, it has already been removed from the view
        // hierarchy.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        // webView must already exist at this point, so this relies on initListeners running before
        // loadData.
        webView.loadUrl("file:///android_asset/login/cb_login_desc.html");
    }


    /**
     * Scales dp by the display density and truncates the result toward zero when casting to int.
     */
    private int dpToPx(final float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    public int getScreenHeight() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }
}
