/*
 * Handles taps on default message rows. It reports the message's post index id, rather than the
 * message id, and the bound position to the adapter's ItemClickListener, and does nothing if no
 * listener is set.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.me.model.MyMessageModel;

class PostIndexClickListener implements View.OnClickListener {

    final MyMessageAdapter owner;
    final MyMessageModel model;
    final int position;

    PostIndexClickListener(MyMessageAdapter owner, MyMessageModel model, int position) {
        this.owner = owner;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(v, model.getPostIndexId(), position);
        }
    }
}
