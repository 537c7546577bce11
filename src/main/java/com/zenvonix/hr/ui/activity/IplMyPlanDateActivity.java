/*
 * Shows the reminder settings for the current plan's part: a time wheel filled from saved
 * preferences and a Sunday-first row of weekday views in which the next session's weekday is
 * highlighted. initListeners binds and labels the views and selects the day, which also loads the
 * plan and sets partId. loadData reads the reminder preference keys for that partId. initData2
 * makes the weekday row read-only and wires the next button to RemindClickListener.
 */
package com.zenvonix.hr.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.ui.view.TimeSelectorWheelView;

public class IplMyPlanDateActivity extends IplBaseNursingActivity {
    /**
     * Part id of the current plan, set in initSelectedDay and appended to the reminder preference
     * keys.
     */
    int partId;
    IplHairRemovePlan plan;
    TimeSelectorWheelView timeSelector;
    private Button nextButton;
    ViewGroup sundayLayout;
    ViewGroup mondayLayout;
    ViewGroup tuesdayLayout;
    ViewGroup wednesdayLayout;
    ViewGroup thursdayLayout;
    ViewGroup fridayLayout;
    ViewGroup saturdayLayout;
    /**
     * Index 0 is Sunday through index 6, Saturday, in the order filled by initListeners.
     */
    private ViewGroup[] dayLayouts = new ViewGroup[7];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_my_plan_date;
    }


    @Override
    protected void loadData() {
        // Stored as "hour:minute"; unparsable values are logged and the wheel keeps its current
        // hour and minute.
        String time = AppPrefs.getPrefs().getString("key_ipl_remin_time" + partId, "");

        if ( !TextUtils.isEmpty(time)){
            try {
                String[] arr = time.split(":");
                int hour = Integer.valueOf(arr[0]);
                int minute = Integer.valueOf(arr[1]);
                timeSelector.setHour(hour);
                timeSelector.setMinute(minute);
            }catch (Exception e){
                Logger.error(TAG,e.toString());
            }
        }

        // The reminder switch defaults to off when nothing is saved for this part.
        timeSelector.setChecked(AppPrefs.getPrefs().getBoolean("key_ipl_is_remin" +  partId,false));
    }

    private void setWeekdayLabels() {
        String[] dayNames = getResources().getStringArray(R.array.calendar_weekdays);
        // Labels are applied only when the resource array has exactly seven entries, and only to
        // day views whose first child is a TextView.
        if (dayNames.length == dayLayouts.length) {
            for (int index = 0; index < dayLayouts.length; index += 1) {
                View child = dayLayouts[index].getChildAt(0);
                if (child instanceof TextView) {
                    TextView labelView = (TextView)child;
                    labelView.setText(dayNames[index]);
                }
            }
        }
    }

    private void initSelectedDay() {
        plan = HairRemoveManager.getInstance().getCurrentPlan();
        partId = plan.getPartId();
        // The weekday number is taken as 1-based; subtracting one indexes the Sunday-first array,
        // so 1 selects Sunday and 7 selects Saturday, and values outside that range select
        // nothing.
        int dayIndex = DateUtils.getWeekDay(plan.getNextHairRemoveDate(), "yyyy-MM-dd") - 1;
        if (dayIndex >= 0 && dayIndex < dayLayouts.length) {
            dayLayouts[dayIndex].setSelected(true);
        }
    }

    @Override
    protected void initListeners() {
        timeSelector = (TimeSelectorWheelView) findViewById(R.id.wv_date_time_selector_wheelView);
        timeSelector.setTitleTexts(R.string.ipl_remind, R.string.ipl_remind_time);
        nextButton = (Button) findViewById(R.id.btn_next);

        sundayLayout = (ViewGroup) findViewById(R.id.sunday_layout);
        mondayLayout = (ViewGroup) findViewById(R.id.monday_layout);
        tuesdayLayout = (ViewGroup) findViewById(R.id.tuesday_layout);
        wednesdayLayout = (ViewGroup) findViewById(R.id.wednesday_layout);
        thursdayLayout = (ViewGroup) findViewById(R.id.thursday_layout);
        fridayLayout = (ViewGroup) findViewById(R.id.friday_layout);
        saturdayLayout = (ViewGroup) findViewById(R.id.saturday_layout);

        dayLayouts[0] = sundayLayout;
        dayLayouts[1] = mondayLayout;
        dayLayouts[2] = tuesdayLayout;
        dayLayouts[3] = wednesdayLayout;
        dayLayouts[4] = thursdayLayout;
        dayLayouts[5] = fridayLayout;
        dayLayouts[6] = saturdayLayout;
        // Both calls need dayLayouts to be filled first.
        setWeekdayLabels();
        initSelectedDay();
    }

    @Override
    protected void initData2() {
        // Disabled so that the highlighted day is shown but cannot be changed on this screen.
        for (ViewGroup vg : dayLayouts) {
            vg.setEnabled(false);
        }
        nextButton.setOnClickListener(new RemindClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
