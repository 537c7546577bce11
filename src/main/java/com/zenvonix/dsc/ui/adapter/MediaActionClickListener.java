/*
 * Handles taps on a media cell's delete area by passing action code 1 and the holder's current
 * adapter position to the adapter's listener, when one is set.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class MediaActionClickListener implements View.OnClickListener {
    final MediaAdapter adapter;
    final MediaAdapter.MediaViewHolder holder;

    MediaActionClickListener(MediaAdapter adapter, MediaAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onActionSelected(1,holder.getAdapterPosition());
        }
    }
}
