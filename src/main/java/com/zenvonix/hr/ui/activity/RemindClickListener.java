/*
 * On click, saves the reminder for the current plan. It returns early when the network is down,
 * and in that case the base activity has already shown a toast. Otherwise it builds an
 * IplPlanRemind from the time selector, the current user and the plan id, then calls updateRemind.
 * The local save happens in RemindSaveCallback.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.hr.api2.HairRemoveApi;
import com.zenvonix.hr.mudule.IplPlanRemind;

class RemindClickListener implements View.OnClickListener {
    final IplMyPlanDateActivity activity;
    RemindClickListener(IplMyPlanDateActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View view) {
        if(!activity.isNetworkAvailable()) {
            return;
        }

        IplPlanRemind mRemind = new IplPlanRemind();
        // The on/off state is sent as 1 or 0 rather than as a boolean.
        mRemind.setIsRemind(activity.timeSelector.isOpened() ? 1 : 0);
        // This same string is handed to the callback, so the locally saved time matches the one
        // sent to the server.
        String time = DateUtils.formatTwoDigits(activity.timeSelector.getHour()) + ":" + DateUtils.formatTwoDigits(activity.timeSelector.getMinute());
        mRemind.setRemindTime(time);
        mRemind.setUserId(GeneralUtil.getCurrentUserId());
        // Carries the id of the current plan, so the request refers to that existing
        // reminder.
        mRemind.setId(activity.plan.getId());
        // The request runs asynchronously, and nothing here blocks repeated clicks while it is in
        // flight.
        new HairRemoveApi().updateRemind(mRemind, new RemindSaveCallback(this, time));
    }
}
