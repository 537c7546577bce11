/*
 * A device guide screen that keeps the parent's initView, then sets the moisture group image and
 * the second moisture link tip.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.detection.R;

public class MoistTipsActivity extends DeviceGuideImageFragment {

    @Override
    protected void initView() {
        super.initView();
        icon.setImageResource(R.drawable.water_group_1);
        description.setText(R.string.moist_link_tips2);
    }
}
