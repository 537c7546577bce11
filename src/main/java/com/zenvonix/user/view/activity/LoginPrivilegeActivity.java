/*
 * Shows a bundled HTML page in a WebView that is created in code and added to the container
 * layout.
 */
package com.zenvonix.user.view.activity;

import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.user.R;
import com.tencent.smtt.sdk.WebView;

public class LoginPrivilegeActivity extends CommonActivity {
    WebView webView;

    @Override
    protected void loadData() {
        webView.loadUrl("file:///android_asset/login/cb_login_desc.html");
    }

    @Override
    protected void initListeners() {
        RelativeLayout container = (RelativeLayout) findViewById(R.id.rl_container);
        webView = new WebView(activity,null);
        container.addView(webView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_privilege;
    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void onDestroy() {
        ((RelativeLayout) findViewById(R.id.rl_container)).removeView(webView);
        // The view is detached from its container before destroy is called, and both steps happen
        // before super.onDestroy.
        webView.destroy();
        super.onDestroy();
    }
}
