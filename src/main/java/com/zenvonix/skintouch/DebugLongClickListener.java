/*
 * Long-press handler that, only while DateFormats.debugEnabled is true, calls uploadAllData(false)
 * on the DetectionDataSyncManager singleton.
 */
package com.zenvonix.skintouch;

import android.view.View;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.skintouch.mirror.DetectionDataSyncManager;

class DebugLongClickListener implements View.OnLongClickListener {
    final HomeActivity activity;

    DebugLongClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (DateFormats.debugEnabled) {//测试代码
            DetectionDataSyncManager.getInstance().uploadAllData(false);
        }
        // Returning false means the long press is not consumed.
        return false;
    }
}
