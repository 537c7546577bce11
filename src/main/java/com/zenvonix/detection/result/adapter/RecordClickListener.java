/*
 * Click handler for one list row that reads the adapter's expanded flag at click time and reports
 * the row's position to the adapter's ItemActionListener, as onItemSelected when collapsed and
 * onItemClick when expanded; it does nothing when no listener is set.
 */
package com.zenvonix.detection.result.adapter;

import android.view.View;

class RecordClickListener implements View.OnClickListener {

    final RecordListAdapter adapter;
    final int               position;

    RecordClickListener(RecordListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            if (!adapter.expanded) {
                adapter.actionListener.onItemSelected(v, position);
            } else {
                adapter.actionListener.onItemClick(v, position);
            }
        }
    }

}
