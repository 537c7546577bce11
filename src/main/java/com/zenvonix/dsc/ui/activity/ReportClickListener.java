/*
 * Submits a report for the activity's post with the chosen reason. Each click builds a new
 * PostApi, and ReportCallback handles the reply.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import app.http.PostApi;

class ReportClickListener implements View.OnClickListener {
    final DscReportActivity activity;

    ReportClickListener(DscReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PostApi postApi = new PostApi();
        postApi.reportPostWithText(activity.postId, activity.selectedReason, new ReportCallback(this));
    }
}
