/*
 * Reports a tap on a reminder switch to RemindAdapter's ItemClickListener, passing the position
 * captured at bind time as both the id and the position, because no bean id is passed.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

class RemindItemClickListener implements View.OnClickListener {

    final RemindAdapter adapter;
    final int position;

    RemindItemClickListener(RemindAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position, position);
        }
    }
}
