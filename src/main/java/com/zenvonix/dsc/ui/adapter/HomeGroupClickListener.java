/*
 * Turns group clicks into calls on the home adapter's listener, choosing between onExtraData and
 * onPageChanged by the position value; nothing happens without a listener.
 */
package com.zenvonix.dsc.ui.adapter;

import android.os.Bundle;
import android.view.View;

import app.listener.OnItemClickListener;

class HomeGroupClickListener implements OnItemClickListener {
    final DscHomeDetailAdapter adapter;

    HomeGroupClickListener(DscHomeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int group, int position) {
        if (adapter.listener != null) {
            // Position -100 marks the extra-data case, and the title comes from the first entry of
            // beautyGroups, so that list must not be empty here.
            if (position == -100) {
                Bundle data = new Bundle();
                data.putInt("post_id", group);
                data.putString("post_title", adapter.beautyGroups.get(0).getSceneName());
                adapter.listener.onExtraData(data);
            } else {
                adapter.listener.onPageChanged(group);
            }
        }
    }
}
