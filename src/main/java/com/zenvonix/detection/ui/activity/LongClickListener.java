/*
 * Handles a long press. When the DateFormats debug flag is on, it posts IntValue 102 on the
 * default RxBus, and it returns false so the press is not reported as consumed.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.cblib.config.DateFormats;

class LongClickListener implements View.OnLongClickListener {

    final DetectionFollowPreviewActivity activity;

    LongClickListener(DetectionFollowPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (DateFormats.debugEnabled) {
            RxBus.getDefault().post(new IntValue(102));
        }
        return false;
    }
}
