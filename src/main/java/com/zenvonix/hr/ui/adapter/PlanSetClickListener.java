/*
 * Sends a tap on the UGC section's post title to onPlanSetClick with a null bundle, or nothing if
 * no action listener is registered.
 */
package com.zenvonix.hr.ui.adapter;

import android.view.View;

class PlanSetClickListener implements View.OnClickListener {
    final IplMainAdapter adapter;

    PlanSetClickListener(IplMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onPlanSetClick(null);
        }
    }
}
