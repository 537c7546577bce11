/*
 * Handles taps on a media image by forwarding the holder's current adapter position and the tapped
 * view to the adapter listener's onItemClick, when a listener is set.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class MediaImageClickListener implements View.OnClickListener {
    final MediaAdapter adapter;
    final MediaAdapter.MediaViewHolder holder;

    MediaImageClickListener(MediaAdapter adapter, MediaAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder.getAdapterPosition(),v);
        }
    }
}
