/*
 * Shows a month calendar marked with care records from the server. initListeners creates the
 * MarkedDayDecorator (held as calendarPresenter) and moves the calendar up or down depending on
 * whether the cached nurse plan is empty. It then limits navigation to a three-year range, turns
 * off selection and attaches the decorator. loadData, for the current month, and every month
 * change call loadNetworkData. That method asks NursePlanApi for that month's stats with a
 * CalendarDataCallback bound to this activity. initData2 attaches the listeners after calendarView
 * has been found.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.ui.calendar.CalendarDay;
import com.zenvonix.rf.ui.calendar.MaterialCalendarView;
import com.zenvonix.rf.ui.calendar.OnDateSelectedListener;
import com.zenvonix.rf.ui.calendar.OnMonthChangedListener;
import com.zenvonix.rf.ui.calendar.decorators.MarkedDayDecorator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RfMyCalendarActivity extends RfBaseActivity implements OnDateSelectedListener, OnMonthChangedListener {

    MarkedDayDecorator calendarPresenter;

    MaterialCalendarView calendarView;

    /**
     * Static and shared, using the default locale and date style; only the date-tap toast uses it.
     */
    private static final DateFormat dateFormat = SimpleDateFormat.getDateInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rf_my_calendar;
    }

    @Override
    protected void loadData() {

        // Calendar.MONTH counts from zero, so the +1 sends 1 to 12: March becomes 3.
        loadNetworkData(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH)+1);
    }

    @Override
    protected void initListeners() {

        calendarPresenter = new MarkedDayDecorator(this);
        calendarView = findViewById(R.id.calendarView);

        // With a plan present, the empty hint is hidden and the calendar gets a 15dp top margin.
        // Otherwise the hint stays and a -6dp margin pulls the calendar up under it. The existing
        // layout params object is edited in place.
        boolean isEmpty = RfNursePlan.isNurseEmpty(RfCacheManager.getInstance().getNursePlan());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) calendarView.getLayoutParams();
        if(!isEmpty){
            findViewById(R.id.rf_calendar_empty_layout).setVisibility(View.GONE);
            layoutParams.topMargin = AppUtils.dpToPx(15);
        }else{
            layoutParams.topMargin = -AppUtils.dpToPx(6);
        }

        // calStart is set to January 1 of last year and calEnd to December 31 of next year. Both are
        // passed to the builder, so a current year of Y gives January 1 of Y-1 and December 31 of
        // Y+1.
        Calendar calStart = Calendar.getInstance();
        calStart.set(calStart.get(Calendar.YEAR) - 1, Calendar.JANUARY, 1);
        Calendar calEnd = Calendar.getInstance();
        calEnd.set(calEnd.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        MaterialCalendarView.CalendarRangeBuilder builder = calendarView.getCalendarState().newRangeBuilder();
        builder.setMinDate(calStart.getTime());
        builder.setMaxDate(calEnd.getTime());
        builder.apply();

        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        calendarView.setDynamicHeightEnabled(false);
        calendarView.addDecorators(calendarPresenter);
    }

    public void loadNetworkData(int year,int month){

        NursePlanApi nursePlanApi = new NursePlanApi();
        nursePlanApi.fetchMonthStats(year, month,new CalendarDataCallback(this));
    }

    @Override
    protected void initData2() {
        addListener();
    }

    protected void addListener() {
        // Attached here rather than in initListeners, so month changes only trigger loads once
        // initData2 has run.
        calendarView.setOnMonthChangedListener(this);
        calendarView.setOnDateChangedListener(this);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Shows the tapped date in the shared format, then redraws the decorators so the marks are
        // repainted.
        Toast.makeText(activity, ""+dateFormat.format(date.getDate()), Toast.LENGTH_SHORT).show();
        widget.refreshDecorators();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Adds 1 to the month just as loadData does, so both paths send the API the same month
        // numbering.
        loadNetworkData(date.getYear(), date.getMonth()+1);
    }

}
