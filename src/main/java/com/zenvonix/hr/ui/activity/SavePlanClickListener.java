/*
 * Builds the plan being edited from the finish screen's pickers, sets its maximum gear from hair
 * state and skin color index, and uploads it, with SavePlanCallback handling the reply. The begin
 * date takes the current year with the picked month and day.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.hr.api2.HairRemoveApi;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import java.util.Calendar;
import java.util.GregorianCalendar;

class SavePlanClickListener implements View.OnClickListener {

    final IplSetFinishActivity activity;

    SavePlanClickListener(IplSetFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is built or sent while offline; isNetworkAvailable shows the toast.
        if (!activity.isNetworkAvailable()) {
            return;
        }
        IplHairRemovePlan plan = HairRemoveManager.getInstance().getEditingPlan();
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        cal = new GregorianCalendar(curYear, activity.datePicker.getMonth(), activity.datePicker.getDay());
        plan.setBeginDate(DateUtils.formatDate(cal.getTime(), "yyyy-MM-dd"));
        // Hour and minute are set after the begin date is formatted, so they only affect the HH:mm
        // remind time.
        cal.set(Calendar.HOUR_OF_DAY, activity.timePicker.getHour());
        cal.set(Calendar.MINUTE, activity.timePicker.getMinute());
        plan.setIsRemind(activity.timePicker.isOpened() ? 1 : 0);

        plan.setRemindTime(DateUtils.formatDate(cal.getTime(), "HH:mm"));

        // Gear starts at 3 and is overridden per hair state: state 0 gives 3, 2, 1 for color index
        // up to 4, 5 to 8, over 8; state 1 gives 4, 3, 2; state 2 gives 5, 4, 3; any other state
        // gives 4. E.g. state 1 with index 6 keeps 3.
        int gear = 3;
        int colorIndex = plan.getSkinColorIndex();

        // Maximum gear depends on hair state and skin color index
        int hairState = plan.getHairStateId();
        switch (hairState) {
            case 0:
                if(colorIndex>4) {
                    if(colorIndex>8){
                        gear = 1;
                    }else{
                        gear =2;
                    }
                }
                break;
            case 1:
                if(colorIndex>4) {
                    if(colorIndex>8){
                        gear = 2;
                    }
                }else{
                    gear =4;
                }
                break;
            case 2:
                if(colorIndex>4) {
                    if(colorIndex<=8){
                        gear = 4;
                    }
                }else{
                    gear =5;
                }
                break;
            default:
                gear = 4;
                break;
        }

        plan.setMaxGear(gear);

        // The time string is built separately with two-digit parts, e.g. 9 and 5 give 09:05, and
        // the callback stores it in preferences.
        String time = DateUtils.formatTwoDigits(activity.timePicker.getHour()) + ":" + DateUtils.formatTwoDigits(activity.timePicker.getMinute());
        HairRemoveApi api = new HairRemoveApi();
        api.uploadPlan(plan, new SavePlanCallback(this, plan, time));
    }
}
