/*
 * Device course screen that only inflates its layout; the listener, data and load hooks are empty,
 * so nothing else runs.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.me.R;

/**
 * 设备教程详情
 */

public class MeDeviceCourseActivity extends CommonActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_course;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {

    }
}
