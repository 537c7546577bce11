/*
 * Forwards a click on the nurse card layout to the owning adapter's callback as onSecondaryClick
 * with null arguments, when a callback is set.
 */
package com.zenvonix.rf.ui.adapter;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener{
    final RfMainAdapter owner;

    SecondaryClickListener(RfMainAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onSecondaryClick(null);
        }
    }
}
