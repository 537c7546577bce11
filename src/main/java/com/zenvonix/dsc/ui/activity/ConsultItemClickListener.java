/*
 * List item handler for the consult group screen that starts post editing for the tapped position.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import app.listener.OnItemClickListener;

class ConsultItemClickListener implements OnItemClickListener {
    final DscConsultGroupActivity activity;

    ConsultItemClickListener(DscConsultGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        // A tag, when present, must be a String. A missing tag becomes an empty string.
        String stringTag = v.getTag() != null ? (String) v.getTag() : "";
        activity.startEditUgcPost(position, stringTag);
    }
}
