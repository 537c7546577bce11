/*
 * Embeds a calendar of the nursing plan that marks finish, nursing-period, nursing-day and
 * maintenance dates, and fetches the stats again whenever the shown month changes. initView builds
 * the decorator and the three-year range, and sets spacing by whether a cached nurse plan exists.
 * initEvents fetches the current month. MyCalendarDataCallback fills calendarDecorator and
 * refreshes calendar through their package-visible fields.
 */
package com.zenvonix.rf.careplan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.ui.calendar.CalendarDay;
import com.zenvonix.rf.ui.calendar.MaterialCalendarView;
import com.zenvonix.rf.ui.calendar.OnDateSelectedListener;
import com.zenvonix.rf.ui.calendar.OnMonthChangedListener;
import com.zenvonix.rf.ui.calendar.decorators.MarkedDayDecorator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Rf护理计划日历
 */

public class RfCalendarFragment extends BaseFragment
implements OnMonthChangedListener, OnDateSelectedListener {
    /**
     * Default-locale date format, shared by all instances, used for the toast shown when a date is
     * tapped.
     */
    private static final DateFormat dateFormat = SimpleDateFormat.getDateInstance();
    MaterialCalendarView calendar;
    /**
     * Created in initView. MyCalendarDataCallback skips its update while this is still null.
     */
    MarkedDayDecorator calendarDecorator;

    @Override
    protected void initView() {
        calendarDecorator = new MarkedDayDecorator(getActivity());
        calendar = (MaterialCalendarView) findView(R.id.calendarView);
        RfNursePlan rfNursePlan = RfCacheManager.getInstance().getNursePlan();
        boolean isNurseEmpty = RfNursePlan.isNurseEmpty(rfNursePlan);
        // The calendar's parent must supply margin layout params, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) calendar.getLayoutParams();
        // With a plan, the empty-state layout is hidden and the calendar gets a 15dp top margin.
        // With none, the empty layout stays visible and the margin is −6dp.
        if (!isNurseEmpty) {
            findView(R.id.rf_calendar_empty_layout).setVisibility(View.GONE);
            lp.topMargin =
                    AppUtils.dpToPx(15.0F);
        } else {
            lp.topMargin =
                    -AppUtils.dpToPx(6.0F);
        }
        final Calendar calStart = Calendar.getInstance();
        // The range runs from 1 January of last year to 31 December of next year.
        calStart.set(calStart.get(Calendar.YEAR) - 1, Calendar.JANUARY, 1);
        final Calendar calEnd = Calendar.getInstance();
        calEnd.set(calEnd.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        MaterialCalendarView.CalendarRangeBuilder builder = calendar
                .getCalendarState()
                .newRangeBuilder();
        builder.setMinDate(calStart.getTime());
        builder.setMaxDate(calEnd.getTime());
        builder.apply();
        calendar.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        // Dynamic height is off here, while the dialog version turns it on.
        calendar.setDynamicHeightEnabled(false);
        calendar.addDecorators(calendarDecorator);
        calendar.setOnMonthChangedListener(this);
        calendar.setOnDateChangedListener(this);
    }

    @Override
    protected View createContentView() {
        rootView = View.inflate(getActivity(), R.layout.fm_my_rf_calendar , null);
        return rootView;
    }

    @Override
    protected void initData() { }

    @Override
    protected void initEvents() {
        // The first fetch starts here, after initView created the decorator the callback fills.
        // Zero-based Calendar.MONTH + 1 gives a one-based month.
        loadCalendarData(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        CalendarDay tempDay = date;
        // Toasts the tapped date in the default format, then redraws the decorators.
        Toast.makeText(context, "" + dateFormat.format(tempDay.getDate()), Toast.LENGTH_SHORT).show();
        widget.refreshDecorators();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        CalendarDay tempDay = date;
        // Each month change sends a new request. Each onSuccess replaces all four lists, so
        // whichever response lands last decides the marks shown.
        loadCalendarData(tempDay.getYear(), tempDay.getMonth() + 1);
    }

    /**
     * month is one-based. Results go to MyCalendarDataCallback, which writes into this fragment.
     */
    public void loadCalendarData(int year, int month) {
        NursePlanApi api = new NursePlanApi();
        api.fetchMonthStats(year, month, new MyCalendarDataCallback(this));
    }
}
