/*
 * Sends a tap on the PGC section's ask title to onMoreClick with a null bundle when an action
 * listener is registered.
 */
package com.zenvonix.hr.ui.adapter;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final IplMainAdapter adapter;

    MoreClickListener(IplMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onMoreClick(null);
        }
    }
}
