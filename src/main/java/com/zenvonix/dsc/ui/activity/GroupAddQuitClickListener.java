/*
 * Forwards a join/quit button click to the activity with the loaded group's id; groupDetail must
 * already be set when this is clicked.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

class GroupAddQuitClickListener implements View.OnClickListener {

    final StudyGroupDetailActivity activity;

    GroupAddQuitClickListener(StudyGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onGroupAddQuitClick(activity.groupDetail.getId());
    }
}
