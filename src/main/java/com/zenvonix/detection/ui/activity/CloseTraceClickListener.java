/*
 * Click handler that broadcasts the close-trace action and then finishes the hosting activity.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.view.View;

class CloseTraceClickListener implements View.OnClickListener {
    private final DetectionSkinConditionActivity activity;
    CloseTraceClickListener(DetectionSkinConditionActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        mIntent.setAction("broast_cast_close_trace");
        // The intent carries only the action string and no extras, so receivers filtering on that
        // action get nothing else.
        activity.sendBroadcast(mIntent);
        activity.finish();
    }
}
