package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.me.R;

/**
 * Screen with no behaviour of its own; it inflates the group layout.
 */
public class MyAccountActivity extends CommonActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_group;
    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {

    }

}
