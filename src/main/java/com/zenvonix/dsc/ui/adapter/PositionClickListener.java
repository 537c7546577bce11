/*
 * Hands a tap to the report adapter's listener with the position first and the view second, an
 * argument order unlike the other click relays here; no listener means no call.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final int position;
    final ReportAdapter owner;
    PositionClickListener(ReportAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(position, v);
        }
    }
}
