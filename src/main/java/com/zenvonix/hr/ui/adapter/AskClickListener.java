/*
 * Forwards a tap on the header's user-guide text to the main adapter's action listener, and does
 * nothing when none is set.
 */
package com.zenvonix.hr.ui.adapter;

import android.view.View;

class AskClickListener implements View.OnClickListener {
    final IplMainAdapter adapter;

    AskClickListener(IplMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onAskClick();
        }
    }
}
