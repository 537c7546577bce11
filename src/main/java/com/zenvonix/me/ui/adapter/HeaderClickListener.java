/*
 * Sends a header tap to the owning SkinProductListAdapter's listener with id 0 and position 0;
 * when no listener is set, the tap does nothing.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

class HeaderClickListener implements View.OnClickListener{

    final SkinProductListAdapter owner;

    HeaderClickListener(SkinProductListAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(v, 0, 0);
        }
    }
}
