/*
 * Routes UGC clicks to the owning adapter's callback by type: 0 goes to onUgcItemClick, 1 goes to
 * onUgcItemAction, and any other type is ignored. Nothing happens while no callback is set.
 */
package com.zenvonix.rf.ui.adapter;

import android.view.View;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;

class UgcItemClickListener implements OnItemPositionClickListener{
    final RfMainAdapter owner;

    UgcItemClickListener(RfMainAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int index, int type) {
        if (owner.callback != null) {
            if(type == 0) {
                owner.callback.onUgcItemClick(index);
            } else if(type == 1){
                owner.callback.onUgcItemAction(index);
            }
        }
    }
}
