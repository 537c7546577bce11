/*
 * Forwards PGC item clicks from PgcAdapter to the owning RfMainAdapter's callback; the index it
 * receives is the post id sent by PgcItemClickListener.
 */
package com.zenvonix.rf.ui.adapter;

import android.view.View;

import com.zenvonix.cblib.callback.OnItemViewClickListener;

class PgcItemListener implements OnItemViewClickListener{
    final RfMainAdapter owner;

    PgcItemListener(RfMainAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemViewClick(View view, int index) {
        if (owner.callback != null) {
            owner.callback.onPgcItemClick(index);
        }
    }
}
