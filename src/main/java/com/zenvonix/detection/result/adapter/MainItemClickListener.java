/*
 * Passes a tap on a MainItemAdapter tile to the adapter's listener, with the record and position
 * captured at bind time. Nothing happens while no listener is set.
 */
package com.zenvonix.detection.result.adapter;

import android.view.View;

import com.zenvonix.detection.record.item.DimensionRecord;

class MainItemClickListener implements View.OnClickListener {
    final MainItemAdapter adapter;
    final DimensionRecord record;
    final int position;

    MainItemClickListener(MainItemAdapter adapter, DimensionRecord item, int position) {
        this.adapter = adapter;
        this.record = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, record, position);
        }
    }
}
