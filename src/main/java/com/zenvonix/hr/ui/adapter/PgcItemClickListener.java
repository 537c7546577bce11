/*
 * Relays PGC list clicks to onPostClick. The number it forwards is whatever the caller passes,
 * which PgcPostClickListener fills with the post id. No action listener means no call.
 */
package com.zenvonix.hr.ui.adapter;

import android.view.View;

import com.zenvonix.cblib.callback.OnItemViewClickListener;

class PgcItemClickListener implements OnItemViewClickListener {
    final IplMainAdapter adapter;

    PgcItemClickListener(IplMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemViewClick(View view, int position) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onPostClick(position);
        }
    }
}
