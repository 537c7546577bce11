/*
 * Final step of plan setup: shows a reminder time wheel preset to 20:00 with its week row hidden
 * and a date picker that UpdateDateRunnable updates 200 ms after setup. The next button hands
 * saving to SavePlanClickListener, and the back press depends on isPickerVisible.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.widget.dateView.DateWeekPicker;
import com.zenvonix.hr.R;
import com.zenvonix.hr.ui.view.TimeSelectorWheelView;

public class IplSetFinishActivity extends IplBaseActivity {

    TimeSelectorWheelView timePicker;
    DateWeekPicker datePicker;
    boolean isPickerVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_set_finish;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {
        View setPlan = findViewById(R.id.btn_next);
        if (setPlan != null) {
            setPlan.setOnClickListener(new SavePlanClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // While the picker is showing, back goes to finishToStart instead of the normal back
        // handling.
        if (isPickerVisible) {
            finishToStart();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initListeners() {
        timePicker = (TimeSelectorWheelView) findViewById(R.id.wv_date_time_selector_wheelView);
        timePicker.setTitleTexts(R.string.ipl_remind, R.string.ipl_remind_time);
        timePicker.getWeekView().setVisibility(View.GONE);
        datePicker = findViewById(R.id.dateTimeSelector);
        timePicker.setHour(20);
        timePicker.setMinute(0);
        // Posting to the date picker delays the update until that view's queue runs it, 200 ms
        // later.
        datePicker.postDelayed(new UpdateDateRunnable(this), 200);
    }
}
