/*
 * Forwards a click on the UGC section title to the owning adapter's callback as onHeaderClick with
 * null arguments, when a callback is set.
 */
package com.zenvonix.rf.ui.adapter;

import android.view.View;

class HeaderClickListener implements View.OnClickListener{
    final RfMainAdapter owner;

    HeaderClickListener(RfMainAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onHeaderClick(null);
        }
    }
}
