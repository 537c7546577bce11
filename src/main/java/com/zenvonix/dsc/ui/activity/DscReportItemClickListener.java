/*
 * Records which report reason the user picked. It stores the clicked row's reason in the report
 * activity's selectedReason field, which the activity reads later.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.dsc.ui.adapter.ReportAdapter;

class DscReportItemClickListener implements ReportAdapter.ReportItemClickListener{

    final DscReportActivity activity;

    DscReportItemClickListener(DscReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes straight into reasons, so the adapter rows must be in the same
        // order as that list.
        activity.selectedReason = activity.reasons.get(position);
    }
}
