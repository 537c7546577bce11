/*
 * Wraps a call to the home adapter's showGuide on a holder's mainLayout in a Runnable, so the call
 * can be posted and run later.
 */
package com.zenvonix.dsc.ui.adapter;

class HolderRunnable implements Runnable {
    final DscHomeDetailAdapter adapter;
    final DscHomeDetailAdapter.GroupsViewHolder holder;
    HolderRunnable(DscHomeDetailAdapter adapter, DscHomeDetailAdapter.GroupsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        adapter.showGuide(holder.mainLayout);
    }
}
