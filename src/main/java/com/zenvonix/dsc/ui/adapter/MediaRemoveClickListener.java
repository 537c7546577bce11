/*
 * Handles taps on the add tile's image by reporting onActionRemoved with action code 0 and the
 * holder's current position, when the adapter has a listener.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class MediaRemoveClickListener implements View.OnClickListener {
    final MediaAdapter.MediaViewHolder holder;
    final MediaAdapter adapter;

    MediaRemoveClickListener(MediaAdapter adapter,MediaAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onActionRemoved(0,holder.getAdapterPosition());
        }
    }
}
