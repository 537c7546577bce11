/*
 * Long-press handler for HomeActivity that, only when DateFormats.debugEnabled is set, uses
 * PushMessageManager to show a notification titled with app_name and carrying the device-type tip.
 * The title string comes from the picture library's R class, and the tip string comes from the
 * app's own R class.
 */
package com.zenvonix.skintouch;

import android.view.View;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.skintouch.getui.PushMessageManager;
import com.luck.picture.lib.R;

class AppNameLongClickListener implements View.OnLongClickListener {
    final HomeActivity activity;

    AppNameLongClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (DateFormats.debugEnabled) {//测试代码
            new PushMessageManager(this.activity.activity).showRfNotification(this.activity.activity,
                    this.activity.activity.getString(R.string.app_name), this.activity.activity.getString(com.zenvonix.skintouch.R.string.change_device_type_tip));
        }
        // Returning false leaves the long press unconsumed, so the view's normal handling still
        // runs.
        return false;
    }
}
