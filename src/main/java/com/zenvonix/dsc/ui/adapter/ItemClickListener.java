/*
 * Handles a click on one BeautyGroupAdapter row by passing the view, plus the row position and
 * group id captured at bind time, to the adapter's listener.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final int position;
    final int groupId;
    final BeautyGroupAdapter adapter;

    ItemClickListener(BeautyGroupAdapter adapter, int position, int groupId) {
        this.adapter = adapter;
        this.position = position;
        this.groupId = groupId;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(view, this.position, this.groupId);
    }
}
