/*
 * Routes each click from the main list adapter to the matching screen on the activity, and records
 * a region analytics event for most of them. Secondary and UGC item clicks open their screens
 * without an analytics event.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.rf.model.PgcPostBean;
import com.zenvonix.rf.ui.adapter.RfMainAdapter;

import java.util.List;

class MainAdapterListener implements RfMainAdapter.Callback {
    final RfMainActivity activity;

    MainAdapterListener(RfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPgcItemClick(int position) {
        // The adapter position is passed straight to openPgcDetail, while onPrimaryClick passes
        // the first post's id to the same method.
        this.activity.openPgcDetail(position);
        Analytics.trackEventByRegion(this.activity.activity, "RFDeviceService_PGC_click");
    }

    @Override
    public void onPrimaryClick() {
        List<PgcPostBean> list = this.activity.pgcPosts;
        // With no PGC posts loaded, the primary click does nothing and records no event.
        if (list != null && list.size() > 0) {
            RfMainActivity rfMainActivity = this.activity;
            rfMainActivity.openPgcDetail(rfMainActivity.pgcPosts.get(0).getId());
            Analytics.trackEventByRegion(this.activity.activity, "RFDeviceService_UseTutorials_click");
        }
    }

    @Override
    public void onSecondaryClick(Bundle args) {
        this.activity.openNotice();
    }

    @Override
    public void onTertiaryClick(Bundle args) {
        this.activity.openAdvisory();
        Analytics.trackEventByRegion(this.activity.activity, "RFDeviceService_OfficialAdvice_click");
    }

    @Override
    public void onHeaderClick(Bundle args) {
        this.activity.openEditUgcPost();
        Analytics.trackEventByRegion(this.activity.activity, "RFDeviceService_Release_click");
    }

    @Override
    public void onUgcItemClick(int index) {
        this.activity.openUserGroup(index);
    }

    @Override
    public void onUgcItemAction(int index) {
        this.activity.openUgcDetail(index);
        Analytics.trackEventByRegion(this.activity.activity, "RFDeviceService_UGC_click");
    }
}
