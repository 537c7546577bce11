/*
 * Forwards a row tap to onItemClick with the holder's current position, with no null check because
 * MediaAdapter attaches it only when a listener exists.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class MediaItemClickListener implements View.OnClickListener {
    final MediaAdapter.MediaViewHolder holder;
    final MediaAdapter adapter;

    MediaItemClickListener(MediaAdapter adapter,MediaAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.getAdapterPosition(), v);
    }
}
