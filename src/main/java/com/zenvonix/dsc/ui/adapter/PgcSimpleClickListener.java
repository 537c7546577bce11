/*
 * Turns any tap on its view into an onMoreClick call with no arguments on the adapter listener,
 * when one is set.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class PgcSimpleClickListener implements View.OnClickListener {
    final PgcDetailAdapter adapter;

    PgcSimpleClickListener(PgcDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onMoreClick();
        }
    }
}
