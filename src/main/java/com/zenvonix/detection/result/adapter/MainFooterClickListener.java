/*
 * Passes a tap on a footer-style row to the MainItemAdapter's listener with a null record and the
 * bound position, doing nothing while no listener is set.
 */
package com.zenvonix.detection.result.adapter;

import android.view.View;

class MainFooterClickListener implements View.OnClickListener {
    final MainItemAdapter adapter;
    final int position;

    MainFooterClickListener(MainItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, null, position);
        }
    }
}
