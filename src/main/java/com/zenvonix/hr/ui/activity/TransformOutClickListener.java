/*
 * Click listener that runs the record preview's transformOut, as the photo tap and delete paths
 * also do.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class TransformOutClickListener implements View.OnClickListener {

    final IplRecordPreviewActivity activity;

    TransformOutClickListener(IplRecordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.transformOut();
    }
}
