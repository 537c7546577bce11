/*
 * Screen that only supplies its layout; its load, listener and data hooks are left empty.
 */
package com.zenvonix.user.view.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.user.R;

public class LoginGetAreaCodeActivity extends CommonActivity {
    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_get_area_code;
    }

    @Override
    protected void initData2() {

    }
}
