/*
 * Turns row actions from the main adapter into screens opened on the activity, mostly followed by
 * a region-tagged analytics event. Each handler navigates first and then logs. The Bundle
 * arguments are never read. The last handler reads the activity's official post list, so it
 * depends on that list having been loaded.
 */
package com.zenvonix.hr.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.hr.mudule.PgcPostBean;
import com.zenvonix.hr.ui.adapter.IplMainAdapter;

class IplMainAdapterListener implements IplMainAdapter.PlanActionListener {
    final IplMainActivity activity;

    IplMainAdapterListener(IplMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick(Bundle bundle) {
        this.activity.openAdvisory();
        // The event is logged after navigation starts, using the activity's own context field.
        Analytics.trackEventByRegion(activity.activity, "IPLDeviceService_OfficialAdvice_click");
    }

    @Override
    public void onCareDayClick(Bundle bundle) {
        this.activity.openNotice();
        Analytics.trackEventByRegion(activity.activity, "IPLDeviceService_TailorMadeEntrance_click");
    }

    @Override
    public void onPlanSetClick(Bundle bundle) {
        this.activity.openEditUgc();
        Analytics.trackEventByRegion(activity.activity, "IPLDeviceService_Release_click");
    }

    @Override
    public void onPostClick(int postId) {
        this.activity.openPgcDetail(postId);
        Analytics.trackEventByRegion(activity.activity, "IPLDeviceService_PGC_click");
    }

    @Override
    public void onUgcPostClick(int postId) {
        this.activity.openUgcDetail(postId);
        Analytics.trackEventByRegion(activity.activity, "IPLDeviceService_UGC_click");
    }

    /**
     * This is the only handler with no analytics event; the id goes to the user group screen as a
     * topic id.
     */
    @Override
    public void onPgcPostClick(int topicId) {
        this.activity.openUserGroup(topicId);
    }

    @Override
    public void onAskClick() {
        // Opens the first official post as the usage tutorial
        if (activity.pgcPosts != null && activity.pgcPosts.size()>0) {
            PgcPostBean pgcPost = activity.pgcPosts.get(0);
            this.activity.openPgcDetail(pgcPost.getId());
            Analytics.trackEventByRegion(activity.activity, "IPLDeviceService_UseTutorials_click");
        }
    }
}
