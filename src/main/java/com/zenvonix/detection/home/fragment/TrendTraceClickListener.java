/*
 * Handles taps on the score chart. For a logged-in user it opens the trend activity with the
 * fragment's requestCode, so RESULT_OK reloads scores. It then records an analytics event. For
 * other users it only opens the login dialog.
 */
package com.zenvonix.detection.home.fragment;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.detection.ui.activity.SkinDetailTrendTraceActivity;

class TrendTraceClickListener implements View.OnClickListener {
    final MyLogFragment owner;

    TrendTraceClickListener(MyLogFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        if (owner.ensureLoggedIn()) {
            Intent intent = new Intent(owner.context, SkinDetailTrendTraceActivity.class);
            owner.startActivityForResult(intent, owner.requestCode);
            Analytics.trackEventByRegion(owner.context, "homepage_TestEveryWeek_click");
        }
    }
}
