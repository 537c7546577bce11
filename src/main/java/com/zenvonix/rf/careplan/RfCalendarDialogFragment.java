/*
 * Shows a title-less dialog with a calendar that marks finish, nursing-period, nursing-day and
 * maintenance dates for the current month. onCreateView inflates the layout. onViewCreated
 * configures the calendar and its MarkedDayDecorator, then starts the fetch. CalendarDataCallback
 * later fills the decorator through the package-visible calendar and calendarDecorator fields. The
 * dialog is set non-cancelable, and the confirm button closes it through CalendarConfirmListener.
 */
package com.zenvonix.rf.careplan;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.ui.calendar.CalendarDay;
import com.zenvonix.rf.ui.calendar.MaterialCalendarView;
import com.zenvonix.rf.ui.calendar.OnDateSelectedListener;
import com.zenvonix.rf.ui.calendar.decorators.MarkedDayDecorator;

import java.util.Calendar;

/**
 * Rf护理计划日历
 */

public class RfCalendarDialogFragment extends DialogFragment
implements OnDateSelectedListener {
    private Button confirmButton;
    /**
     * Package-visible so CalendarDataCallback can refresh it after the data arrives.
     */
    MaterialCalendarView calendar;
    /**
     * Null until onViewCreated. CalendarDataCallback checks for that before filling it.
     */
    MarkedDayDecorator calendarDecorator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GuideDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            // A transparent window background replaces the default dialog background behind the
            // inflated layout.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_rf_calendar, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized in onResume, each time the dialog resumes, to 4/5 of the screen width and 5/6 of
        // its height. For example, 1080×1920 gives 864×1600.
        getDialog()
                .getWindow()
                .setLayout(
                        AppUtils.getScreenWidth() * 4 / 5,
                        AppUtils.getScreenHeight() * 5 / 6);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps no longer dismiss the dialog.
        this.setCancelable(false);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new CalendarConfirmListener(this));
        calendar = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        calendar.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        calendar.setHeaderVisibility(View.GONE);

        final Calendar calStart = Calendar.getInstance();
        // The allowed range runs from 1 January of last year to 31 December of next year, three
        // whole calendar years around today.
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
        calendar.setDynamicHeightEnabled(true);

        calendarDecorator = new MarkedDayDecorator(getActivity());
        calendar.addDecorators(calendarDecorator);
        // Month arrows are off and no month-change listener is set, so only the opening month's
        // stats are requested.
        calendar.setBackButtonEnabled(false);
        calendar.setNextButtonEnabled(false);
        calendar.setOnDateChangedListener(this);
        // Calendar.MONTH is zero-based, so +1 sends a one-based month, for example 3 for March.
        loadCalendarData(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Keeps no selection state and only redraws the decorators.
        widget.refreshDecorators();
    }

    /**
     * Each call makes a new NursePlanApi request. The answer reaches CalendarDataCallback, which
     * writes into this fragment's fields. month is expected one-based.
     */
    public void loadCalendarData(int year, int month) {
        NursePlanApi api = new NursePlanApi();
        api.fetchMonthStats(year, month, new CalendarDataCallback(this));
    }
}
