/*
 * Finish-button handler for the reminder-time screen: with from_type 1 it writes the selected
 * reminder into the existing plan, otherwise it builds, caches and saves a new plan, opens the
 * cure-plan screen and closes the setup screens; both paths then submit the plan.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.nurse.NursePlanApi;

import java.util.Calendar;

class RfDateTimeFinishClickListener implements View.OnClickListener {
    final RFDateTimeSetActivity activity;

    RfDateTimeFinishClickListener(RFDateTimeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.trackEventByRegion(activity.mContext, "RFDeviceService_TailorMade_finish_click");
        if (activity.fromType == 1) {
            if (activity.nursePlan == null) {
                // Returns before submitting, so nothing is sent when there is no plan to edit.
                return;
            }
            // Only hour and minute are replaced; date, seconds and milliseconds stay those of now,
            // so 21:15 picked at 09:02:07 gives today 21:15:07.
            Calendar calendar = Calendar.getInstance();
            activity.nursePlan.setRemind(activity.timeSelector.isChecked());
            calendar.set(Calendar.HOUR_OF_DAY, activity.timeSelector.getHour());
            calendar.set(Calendar.MINUTE, activity.timeSelector.getMinute());
            activity.nursePlan.setRemindTime(calendar.getTime());
        } else {
            activity.nursePlan = activity.buildPlan();
            Bundle bundle = new Bundle();
            // The next screen gets from_type 1 and the new plan as a parcelable under
            // NursePlanData.
            bundle.putInt("from_type", 1);
            bundle.putParcelable("NursePlanData", activity.nursePlan);
            RfCacheManager.getInstance().setNursePlan(activity.nursePlan);
            RfCacheManager.getInstance().saveNursePlan(activity.nursePlan);
            AppUtils.startActivityWithBundle(activity, RfMyCurePlanActivity.class, bundle);
            AppPrefs.setLastScore(activity.skinLevel);
            // Finishes the other setup activities before this one closes itself.
            ActivityStack.getInstance().finishSetActivities(activity);
            RxBus.getDefault().post(new IntValue(402));
            activity.finish();
        }

        // A callback is passed only when fromType is not 0, so a newly built plan is submitted
        // with none.
        new NursePlanApi().submitNursePlan(true, activity.nursePlan, activity.fromType == 0 ? null : new NursePlanSaveCallback(this));
    }
}
