/*
 * Relays a tap on a group row to the group adapter's click listener, passing the row position and
 * the group id.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import com.zenvonix.dsc.model.BeautyGroupBean;

class GroupClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final BeautyGroupBean group;
    final int position;
    final int id;
    GroupClickListener(GroupAdapter adapter,
                       BeautyGroupBean group,
                       int position,
                       int id) {
        this.adapter = adapter;
        this.group = group;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // The title goes into the view's tag so the receiver can read it without the list.
        v.setTag(group.getTitle());
        adapter.clickListener.onItemClick(v, position, id);
    }
}
