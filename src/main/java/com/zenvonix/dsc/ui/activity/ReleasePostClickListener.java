/*
 * Handles the release-post button. When checkLogin passes and the group is loaded, it opens the
 * post editor for a result under editPostRequestCode.
 */
package com.zenvonix.dsc.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class ReleasePostClickListener implements View.OnClickListener {

    final StudyGroupDetailActivity activity;

    ReleasePostClickListener(StudyGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkLogin() && activity.groupDetail != null) {
            Intent intent = new Intent(activity.context, EditUgcPostActivity.class);
            intent.putExtra("key_group_id", activity.groupDetail.getId());
            intent.putExtra("key_is_in_group", activity.groupDetail.getInGroup());
            intent.putExtra("key_group_name", activity.groupDetail.getGroupName());
            activity.startActivityForResult(intent, activity.editPostRequestCode);

            // A user not yet in the group (getInGroup() == 0) is joined at the same time, and
            // joinPending marks that the join request is still outstanding.
            if (activity.groupDetail.getInGroup() == 0) {
                activity.presenter.joinGroup(activity.groupDetail.getId());
                activity.joinPending = true;
            }
        }
        // Tracked on every click, including when the login check fails and nothing opens.
        Analytics.trackEventByRegion(activity.context, "Discover_group_release");
    }
}
