/*
 * Forwards a tap on a group row to the adapter's ItemClickListener with the group's id and the row
 * position; the listener is read at click time, and when none is set the tap does nothing.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.me.model.BeautyGroupBean;

class BeautyGroupClickListener implements View.OnClickListener {

    final BeautyGroupAdapter adapter;
    final BeautyGroupBean group;
    final int position;

    BeautyGroupClickListener(BeautyGroupAdapter adapter, BeautyGroupBean group, final int position){
        this.adapter = adapter;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener!=null) {
            adapter.listener.onItemClick(v, group.getId(), position);
        }
    }

}
