/*
 * Saves true under the "spf_guidle_group_item" preference key when the guide view is dismissed,
 * leaving a flag other code can check; onShow does nothing.
 */
package com.zenvonix.dsc.ui.adapter;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.guideview.GuideViewBuilder;

class GuideDismissListener implements GuideViewBuilder.OnDismissListener {
    final DscHomeDetailAdapter adapter;

    GuideDismissListener(DscHomeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        AppPrefs.saveBoolean("spf_guidle_group_item", true);
    }

    @Override
    public void onShow() {

    }
}
