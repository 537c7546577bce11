/*
 * An activity on the common base with a layout id of 0 and all three setup hooks empty.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;

public class PlaceholderActivity extends CommonActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void loadData() {

    }
}
