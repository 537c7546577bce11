/*
 * Forwards a click on the card's guide text to the owning adapter's callback as onPrimaryClick,
 * when a callback is set.
 */
package com.zenvonix.rf.ui.adapter;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener{
    final RfMainAdapter owner;

    PrimaryClickListener(RfMainAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onPrimaryClick();
        }
    }
}
