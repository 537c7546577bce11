/*
 * Click handler for one row of the scan list. It asks the owner to show its guide, then passes the
 * network at this row to the owner's listener, using the first result when the position is past
 * the end of the list.
 */
package com.zenvonix.detection.connguide;

import android.view.View;

class PageClickListener implements View.OnClickListener {
    final ScanResultAdapter holder;
    final int position;

    PageClickListener(ScanResultAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.owner.toggleGuide(true);
        if (holder.owner.listener != null) {
            if (position < holder.owner.results.size()) {
                holder.owner.listener.onDeviceSelected(holder.owner.results.get(position));
            } else {
                holder.owner.listener.onDeviceSelected(holder.owner.results.get(0));
            }
        }
    }
}
