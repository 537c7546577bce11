/*
 * Routes clicks from the UGC grid by section. Section 0 goes to onPgcPostClick and section 1 to
 * onUgcPostClick, each with the given position. Any other section, or a missing action listener,
 * does nothing.
 */
package com.zenvonix.hr.ui.adapter;

import android.view.View;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;

class UgcItemClickListener implements OnItemPositionClickListener {
    final IplMainAdapter adapter;

    UgcItemClickListener(IplMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int position, int section) {
        if (adapter.actionListener != null) {
            if(section == 0) {
                adapter.actionListener.onPgcPostClick(position);
            }else if(section == 1){
                adapter.actionListener.onUgcPostClick(position);
            }
        }
    }
}
