/*
 * On tap, passes the view and the adapter's group detail id, read at click time, to the callback's
 * onGroupClick if a callback is set.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class PgcRecommendClickListener implements View.OnClickListener {
    final GroupDetailAdapter adapter;

    PgcRecommendClickListener(GroupDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onGroupClick(v, adapter.groupDetail.getId());
        }
    }
}
