/*
 * Turns a click on a flat list position into a group index and a child index for GroupListView's
 * child click listener.
 */
package com.zenvonix.user.view.widget;

import android.view.View;
import android.widget.AdapterView;

class GroupListItemClickListener implements AdapterView.OnItemClickListener {

    final GroupListView listView;

    GroupListItemClickListener(GroupListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listView.onChildClickListener != null) {
            int group = listView.adapter.getGroupIndex(position);
            // The child is the offset past the group's entry in groupPositions, less one; an entry
            // of 4 and position 6 give child 1.
            int child = position - listView.adapter.groupPositions.get(group) - 1;
            listView.onChildClickListener.onItemClick(listView, view, group, child);
        }
    }
}
