/*
 * Relays OnItemClickListener events unchanged to the GroupDetailAdapter callback's onItemClick and
 * drops them when no callback is set; both position arguments pass straight through.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import app.listener.OnItemClickListener;

class PgcRecommendItemClickListener implements OnItemClickListener {
    final GroupDetailAdapter adapter;

    PgcRecommendItemClickListener(GroupDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position1, int position2) {
        if (adapter.callback != null) {
            adapter.callback.onItemClick(view, position1, position2);
        }
    }
}
