/*
 * Shows the result of a finished nursing plan: four circular progress bars, one per face part,
 * above a month calendar. initListeners reads the plan cached in RfCacheManager and sets the
 * title. Each part's percentage is its nurse count divided by the plan's total days. A part whose
 * count equals the total days is drawn in highlightColor and shows its finish icon. loadData
 * fetches stats for the current month. Each calendar month change fetches that month again, and
 * every result goes to an RfNurseFinishDataCallback that holds this activity. The calendar spans
 * from one year back to one year ahead, with selection turned off.
 */
package com.zenvonix.rf.ui.activity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.LocaleManager;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.ui.calendar.CalendarDay;
import com.zenvonix.rf.ui.calendar.CalendarDecorator;
import com.zenvonix.rf.ui.calendar.MaterialCalendarView;
import com.zenvonix.rf.ui.calendar.OnDateSelectedListener;
import com.zenvonix.rf.ui.calendar.OnMonthChangedListener;
import com.zenvonix.rf.ui.calendar.decorators.MarkedDayDecorator;
import com.zenvonix.rf.ui.widget.progress.CircleProgressBar;

import java.util.Calendar;

public class RFNurseFinishActivity extends RfBaseActivity implements OnDateSelectedListener, OnMonthChangedListener {
    /**
     * Used for a part whose every planned day was done: its description, both gradient ends and
     * its text color.
     */
    private int highlightColor = Color.parseColor("#ffe784");
    private int nurseType;
    /**
     * Denominator of every part's percentage; set only when a plan is cached, otherwise it stays
     * 0.
     */
    private int totalDays;
    private TitleBar titleBar;
    MaterialCalendarView calendarView;

    private TextView daysTotalDesc;

    private Button startBtn;

    private CircleProgressBar foreheadBar;
    private CircleProgressBar eyeBar;
    private CircleProgressBar neckBar;
    private CircleProgressBar cheekBar;
    /**
     * The only decorator added to calendarView, kept as a field rather than a local.
     */
    MarkedDayDecorator nurseDecorator;
    RfNursePlan nursePlan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rf_nurse_finish;
    }

    @Override
    protected void loadData() {
        // Calendar.MONTH counts from zero, so 1 is added to send a 1..12 month number, e.g. index
        // 2 becomes 3.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        loadNetworkData(year, month);
    }

    public void loadNetworkData(int year, int month) {
        // Each request builds its own NursePlanApi; the callback receives this activity to act on
        // the result.
        new NursePlanApi().fetchMonthStats(year, month, new RfNurseFinishDataCallback(this));
    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Adds 1 to the CalendarDay month exactly as loadData does to Calendar.MONTH, so both
        // paths send the same month numbering to fetchMonthStats.
        loadNetworkData(date.getYear(), date.getMonth() + 1);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListeners() {


        daysTotalDesc = (TextView) findViewById(R.id.nurse_days_total_days_desc);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        startBtn = (Button) findViewById(R.id.btn_finish);
        startBtn.setOnClickListener(new RfNurseFinishClickListener(this));


        // With no cached plan, the title, description and all four bars are left untouched, and
        // only the calendar below is set up.
        nursePlan = RfCacheManager.getInstance().getNursePlan();
        if (nursePlan != null) {
            nurseType = nursePlan.getNurseType();
            String title = getString(R.string.nurse_finish_progress_title);
            // In the Japanese locale the plan's type string is appended to the title.
            if (LocaleManager.getInstance().isJapanese()) {
                title += nursePlan.getNurseTypeStr();
            }
            titleBar.setTitleBarText(title);

            totalDays = nursePlan.getTotalDays();

            // Counts are held as float so the divisions below are not integer divisions; as ints,
            // 7 / 14 would give 0 instead of 0.5.
            float totalForeheadNurseCount = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingForeheadPart).getNurseCount();
            float totalEyeNurseCount = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingEyesPart).getNurseCount();
            float totalCheekNurseCount = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingCheekPart).getNurseCount();
            float totalNeckNurseCount = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingNeckPart).getNurseCount();

            daysTotalDesc.setText(R.string.nurse_days_total_days_desc);

            foreheadBar = (CircleProgressBar) findViewById(R.id.circleProgressBarForehead);
            foreheadBar.setProgressText(getString(R.string.part_forehead));
            // Percentage is truncated by the cast, e.g. 10 of 30 days gives 33.33 and shows 33; 14
            // of 14 gives 100.
            foreheadBar.setProgress((int) (totalForeheadNurseCount / totalDays * 100)); //进度
            // A float count compared with an int total, so the completed look applies only when
            // the count matches the total exactly.
            if (totalForeheadNurseCount == totalDays) {
                // Count and total are passed as strings into the format resource, e.g. "14" and
                // "14".
                foreheadBar.setProgressDescription(highlightColor, String.format(getString(R.string.nurse_days_total_days), (int) totalForeheadNurseCount + "", totalDays + ""));
                foreheadBar.setProgressStartColor(highlightColor);
                foreheadBar.setProgressEndColor(highlightColor);
                foreheadBar.setProgressTextColor(highlightColor);
                findViewById(R.id.forehead_nurse_finish_icon).setVisibility(View.VISIBLE);

            } else {
                // Unfinished parts keep the bar's default gradient; only the description takes
                // base_color.
                foreheadBar.setProgressDescription(ContextCompat.getColor(activity, R.color.base_color), String.format(getString(R.string.nurse_days_total_days), (int) totalForeheadNurseCount + "", totalDays + ""));
            }


            // Same steps as the forehead bar, applied to the eye counts and views.
            eyeBar = (CircleProgressBar) findViewById(R.id.circleProgressBarEye);
            eyeBar.setProgressText(getString(R.string.part_eye));
            eyeBar.setProgress((int) (totalEyeNurseCount / totalDays * 100)); //进度
            if (totalEyeNurseCount == totalDays) {
                eyeBar.setProgressDescription(highlightColor, String.format(getString(R.string.nurse_days_total_days), (int) totalEyeNurseCount + "", totalDays + ""));
                eyeBar.setProgressStartColor(highlightColor);
                eyeBar.setProgressEndColor(highlightColor);
                eyeBar.setProgressTextColor(highlightColor);
                findViewById(R.id.eye_nurse_finish_icon).setVisibility(View.VISIBLE);
            } else {
                eyeBar.setProgressDescription(ContextCompat.getColor(activity, R.color.base_color), String.format(getString(R.string.nurse_days_total_days), (int) totalEyeNurseCount + "", totalDays + ""));
            }

            // Same steps as the forehead bar, applied to the neck counts and views.
            neckBar = (CircleProgressBar) findViewById(R.id.circleProgressBarNeck);
            neckBar.setProgressText(getString(R.string.part_neck));
            neckBar.setProgress((int) (totalNeckNurseCount / totalDays * 100)); //进度
            if (totalNeckNurseCount == totalDays) {
                neckBar.setProgressDescription(highlightColor, String.format(getString(R.string.nurse_days_total_days), (int) totalNeckNurseCount + "", totalDays + ""));
                neckBar.setProgressStartColor(highlightColor);
                neckBar.setProgressEndColor(highlightColor);
                neckBar.setProgressTextColor(highlightColor);
                findViewById(R.id.neck_nurse_finish_icon).setVisibility(View.VISIBLE);
            } else {
                neckBar.setProgressDescription(ContextCompat.getColor(activity, R.color.base_color), String.format(getString(R.string.nurse_days_total_days), (int) totalNeckNurseCount + "", totalDays + ""));
            }


            // Cheek counts are shown in the view circleProgressBarFace and use
            // face_nurse_finish_icon.
            cheekBar = (CircleProgressBar) findViewById(R.id.circleProgressBarFace);
            cheekBar.setProgressText(getString(R.string.part_cheek));
            cheekBar.setProgress((int) (totalCheekNurseCount / totalDays * 100)); //进度
            if (totalCheekNurseCount == totalDays) {
                cheekBar.setProgressDescription(highlightColor, String.format(getString(R.string.nurse_days_total_days), (int) totalCheekNurseCount + "", totalDays + ""));
                cheekBar.setProgressStartColor(highlightColor);
                cheekBar.setProgressEndColor(highlightColor);
                cheekBar.setProgressTextColor(highlightColor);

                findViewById(R.id.face_nurse_finish_icon).setVisibility(View.VISIBLE);
            } else {
                cheekBar.setProgressDescription(ContextCompat.getColor(activity, R.color.base_color), String.format(getString(R.string.nurse_days_total_days), (int) totalCheekNurseCount + "", totalDays + ""));
            }

        }


        // The calendar is configured whether or not a plan is cached.
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        final Calendar calStart = Calendar.getInstance();
        // Minimum date is January 1 of the previous year, and the maximum below is December 31 of
        // the next year, giving a three-year range.
        calStart.set(calStart.get(Calendar.YEAR) - 1, Calendar.JANUARY, 1);
        final Calendar calEnd = Calendar.getInstance();
        calEnd.set(calEnd.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        MaterialCalendarView.CalendarRangeBuilder calendarRangeBuilder = calendarView.getCalendarState().newRangeBuilder();
        calendarRangeBuilder.setMinDate(calStart.getTime());
        calendarRangeBuilder.setMaxDate(calEnd.getTime());
        calendarRangeBuilder.apply();
        // No selection is possible, which is why onDateSelected has no body.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        calendarView.setDynamicHeightEnabled(false);
        nurseDecorator = new MarkedDayDecorator(this);
        CalendarDecorator[] calendarDecorators = new CalendarDecorator[]{this.nurseDecorator};
        calendarView.addDecorators(calendarDecorators);
        // This activity listens for both date and month events; only month changes trigger a new
        // fetch.
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);

    }
}
