/*
 * Routes clicks from the group detail list. Join/quit buttons, post items and the header's PGC
 * entry each trigger an action on the group activity, and the first two also send analytics
 * events.
 */
package com.zenvonix.dsc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.dsc.ui.adapter.GroupDetailAdapter;

class GroupItemClickListener implements GroupDetailAdapter.GroupActionListener {

    final StudyGroupDetailActivity activity;

    GroupItemClickListener(StudyGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(View view, int groupId) {//AddQuit group
        activity.onGroupAddQuitClick(groupId);
        Analytics.trackEventByRegion(activity.context,
                "Discover_group_AlreadyJoin_click");
    }

    /**
     * Despite the parameter name, the value is sent as post_id. The detail screen is opened for a
     * result under postDetailRequestCode.
     */
    public void openUgcDetail(int groupId) {
        Intent intent = new Intent(activity.context, UgcPostDetailActivity.class);
        intent.putExtra("post_id", groupId);
        activity.startActivityForResult(intent, activity.postDetailRequestCode);
        Analytics.trackEventByRegion(activity.context, "Discover_group_UGC_click");
    }

    @Override
    public void onItemClick(View view, int position, int tag) {
        // The adapter's position argument is passed on as the post id; the tag is not used.
        openUgcDetail(position);
    }

    @Override
    public void onHeaderAction(int pgcId) {
        // Opens the PGC post detail as a plain launch, so no result comes back to the group
        // screen.
        Bundle tbArgs = new Bundle();
        tbArgs.putInt("post_id", pgcId);
        AppUtils.startActivityWithBundle(activity.context, PgcPostDetailActivity.class, tbArgs);
    }
}
