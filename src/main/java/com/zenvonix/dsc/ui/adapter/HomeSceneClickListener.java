/*
 * Packs the clicked position as post_id, with the first beautyGroups entry's scene name as
 * post_title, into a Bundle for the home adapter listener's onExtraData.
 */
package com.zenvonix.dsc.ui.adapter;

import android.os.Bundle;
import android.view.View;

import app.listener.OnItemClickListener;

class HomeSceneClickListener implements OnItemClickListener {
    final DscHomeDetailAdapter adapter;

    HomeSceneClickListener(DscHomeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int group, int position) {
        if (adapter.listener != null) {
            Bundle data = new Bundle();
            // Unlike HomeGroupClickListener, the id comes from the position argument, not from
            // group.
            data.putInt("post_id", position);
            data.putString("post_title", adapter.beautyGroups.get(0).getSceneName());
            adapter.listener.onExtraData(data);
        }
    }
}
