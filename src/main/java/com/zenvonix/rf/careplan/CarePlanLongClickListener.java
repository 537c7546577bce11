/*
 * Long-press hook that starts NursePlanFragment's download only while DateFormats.debugEnabled is
 * set.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.cblib.config.DateFormats;

class CarePlanLongClickListener
implements View.OnLongClickListener {
    final NursePlanFragment owner;

    CarePlanLongClickListener(NursePlanFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        if (DateFormats.debugEnabled) {
            owner.startDownload();
        }
        // Returns false whether or not the download started, so the long press is reported as not
        // consumed.
        return false;
    }
}
