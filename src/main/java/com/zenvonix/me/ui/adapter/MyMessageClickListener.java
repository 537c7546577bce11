/*
 * Handles taps on titled message rows. It reports the message's id and the position captured at
 * bind time to the adapter's ItemClickListener, and does nothing if no listener is set.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.me.model.MyMessageModel;

class MyMessageClickListener implements View.OnClickListener {

    final MyMessageAdapter owner;
    final MyMessageModel model;
    final int position;

    MyMessageClickListener(MyMessageAdapter owner, MyMessageModel model, int position) {
        this.owner = owner;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(v, model.getId(), position);
        }
    }
}
