/*
 * Forwards only the group argument of a click to the home adapter's listener as onItemSelected,
 * ignoring the view and position, and does nothing when no listener is set.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import app.listener.OnItemClickListener;

class HomeClickListener implements OnItemClickListener {
    final DscHomeDetailAdapter adapter;

    HomeClickListener(DscHomeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int group, int position) {
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(group);
        }
    }
}
