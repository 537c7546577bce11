/*
 * Forwards a tap on the care layout to onCareDayClick with a null bundle, and skips the call while
 * the main adapter has no action listener.
 */
package com.zenvonix.hr.ui.adapter;

import android.view.View;

class CareClickListener implements View.OnClickListener {
    final IplMainAdapter adapter;

    CareClickListener(IplMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onCareDayClick(null);
        }
    }
}
