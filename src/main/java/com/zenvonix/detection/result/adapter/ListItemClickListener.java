/*
 * Passes a click on a list row to the RecordListAdapter's actionListener with the position
 * captured at creation, doing nothing while no listener is set.
 */
package com.zenvonix.detection.result.adapter;

import android.view.View;

class ListItemClickListener implements View.OnClickListener {
    final RecordListAdapter adapter;
    final int position;

    ListItemClickListener(RecordListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemClick(v, position);
        }
    }
}
