/*
 * Routes banner clicks to the home adapter's listener. A group of -1, the id
 * BannerMoreClickListener sends, calls onBannerStart; any other group becomes an item action with
 * a Bundle of post id and title.
 */
package com.zenvonix.dsc.ui.adapter;

import android.os.Bundle;
import android.view.View;

import app.listener.OnItemClickListener;

class HomeCommentClickListener implements OnItemClickListener {
    final DscHomeDetailAdapter adapter;

    HomeCommentClickListener(DscHomeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int group, int position) {
        if (adapter.listener != null) {
            if (group == -1) {
                if (adapter.listener != null) {
                    adapter.listener.onBannerStart();
                }
            } else {
                // Needs an Integer tag on the view, like the post type BannerItemClickListener
                // sets, and position must be a valid index into the adapter's banners list.
                int type = (Integer) v.getTag();
                if (adapter.listener != null) {
                    Bundle data = new Bundle();
                    data.putInt("post_id", group);
                    data.putString("title", adapter.banners.get(position).getTitle());
                    adapter.listener.onItemAction(type, data);
                }
            }
        }
    }
}
