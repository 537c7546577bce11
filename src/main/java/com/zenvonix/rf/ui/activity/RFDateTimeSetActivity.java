/*
 * Lets the user choose the weekdays of a nursing plan and a reminder time, then builds an
 * RfNursePlan from those choices. The seven day layouts are kept in dayLayouts by weekday index.
 * Each tap goes to onClick, which toggles the day and calls refreshDaySelection to rebuild
 * selectedDays and disable the days that may not be picked next. A new plan (from_type 0) takes
 * its recommended day count from the cached assessment levels, while an existing plan (from_type
 * 1) has its stored days restored and shown without tap toggling.
 */
package com.zenvonix.rf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.ui.widget.TimeSelectorWheelView;
import com.zenvonix.rf.util.RFResultLevelAnalysis;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RFDateTimeSetActivity extends RfBaseActivity implements View.OnClickListener {

    // 星期常量
    private final static int SUNDAY = 0;   //星期日-周日
    private final static int MONDAY = 1;   //星期一-周一
    private final static int TUESDAY = 2;  //星期二-周二
    private final static int WEDNESDAY = 3;//星期三-周三
    private final static int THURSDAY = 4; //星期四-周四
    private final static int FRIDAY = 5; //星期五-周五
    private final static int SATURDAY = 6;//星期六-周六

    RfNursePlan nursePlan;
    /**
     * 0 means a new plan built from the assessment; 1 means editing the cached plan, which relaxes
     * the finish-button rule.
     */
    int fromType = 0;
    /**
     * Total score of skinAssessMap from levelAnalysis.totalScore, set only on the fromType 0 path;
     * otherwise it keeps -1.
     */
    int skinLevel = -1;
    /**
     * Result of levelAnalysis.isEligible for the score; it is fed to evaluateOverallLevel and
     * written into the built plan.
     */
    private int nurseType;
    private Map<Integer, Integer> skinAssessMap;
    private RFResultLevelAnalysis levelAnalysis = new RFResultLevelAnalysis();

    private TitleBar titleBar;

    private TextView questionContent;
    private TextView useExplain;
    private TextView weekExplain;
    TimeSelectorWheelView timeSelector;

    private ViewGroup sundayLayout;
    private ViewGroup mondayLayout;
    private ViewGroup tuesdayLayout;
    private ViewGroup wednesdayLayout;
    private ViewGroup thursdayLayout;
    private ViewGroup fridayLayout;
    private ViewGroup saturdayLayout;

    private TextView tvSunday; //周日
    private TextView tvMonday; //周一
    private TextView tvTuesday; //周二
    private TextView tvWednesday; //周三
    private TextView tvThursday; //周四
    private TextView tvFriday; //周五
    private TextView tvSaturday; //周六

    private ImageButton btnSunday; //周日
    private ImageButton btnMonday; //周一
    private ImageButton btnTuesday; //周二
    private ImageButton btnWednesday; //周三
    private ImageButton btnThursday; //周四
    private ImageButton btnFriday; //周五
    private ImageButton btnSaturday; //周六

    private Button btnFinish; //完成
    /**
     * Template where '#' becomes the number of chosen days and '$' becomes recommendedDayCount;
     * for example, 2 of 3 chosen fills them with "2" and "3".
     */
    private String selectDayPrompt;


    /**
     * Indexed by the weekday constants, 0 = Sunday through 6 = Saturday; selectedDays and the
     * plan's day list hold these same indexes.
     */
    private ViewGroup[] dayLayouts = new ViewGroup[7];
    //已选日期的相邻日期，不可再选
    private Set<Integer> enabledDays = new HashSet<Integer>();
    //已选择的日期
    private List<Integer> selectedDays = new ArrayList<Integer>();
    //推荐的护理天数，根据测评结果计算
    private int recommendedDayCount = 0;

    /**
     * 构建护理计划实例
     *
     * @return 护理计划实例
     */
    final RfNursePlan buildPlan() {
        RfNursePlan nursePlan = new RfNursePlan();
        // The begin date and the remind time share this one Calendar. The date is read first, and
        // then the hour and minute are overwritten, so the remind time keeps today's date and the
        // current seconds and milliseconds.
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        //设置护理开始计划时间
        nursePlan.setBeginDate(today);
        //设置护理结束计划时间
        nursePlan.setEndDate(DateUtils.addDaysFromStart(today, 90));
        //设置护理计划周数组
        nursePlan.setNurseDayOfWeekList(selectedDays);
        //设置护理类型
        nursePlan.setNurseType(nurseType);
        //设置时间提醒标识
        nursePlan.setRemind(timeSelector.isChecked());
        //设置提醒小时
        calendar.set(Calendar.HOUR_OF_DAY, timeSelector.getHour());
        //设置提醒分钟
        calendar.set(Calendar.MINUTE, timeSelector.getMinute());
        nursePlan.setRemindTime(calendar.getTime());
        //设置测评结果集
        nursePlan.setSkinAssessList(skinAssessMap, true);
        return nursePlan;
    }
    /**
     * 刷新日期选择
     */
    private void refreshDaySelection() {
        // Both collections are rebuilt from scratch on each call, so the layouts' selected flags
        // alone decide the result.
        enabledDays.clear();
        selectedDays.clear();
        // 记录已选日期及其相邻日期
        for (int i = 0; i < dayLayouts.length; i++) {
            View dayLayout = dayLayouts[i];
            if (dayLayout.isSelected()) {
                selectedDays.add(i);
                // Neighbours wrap around the week: Sunday (0) gives previous -1 + 7 = 6 (Saturday)
                // and next 1, while Saturday (6) gives next 7 - 7 = 0 (Sunday).
                int previousIdx = i - 1; //前一天
                int nextIdx = i + 1; //后一天
                if(previousIdx < SUNDAY){
                    previousIdx += 7;
                }
                if(nextIdx > SATURDAY){
                    nextIdx -= 7;
                }
                enabledDays.add(previousIdx);
                enabledDays.add(nextIdx);
            }
            // Every day is re-enabled first, so only the rules below decide which days end up
            // disabled.
            dayLayout.setEnabled(true);
        }
        //已选满推荐天数时，禁用其余日期；否则禁用已选日期的相邻日期
        if(recommendedDayCount == selectedDays.size()){
            for (int i = 0; i < dayLayouts.length; i++) {
                View dayLayout = dayLayouts[i];
                if (!dayLayout.isSelected()) {
                    dayLayout.setEnabled(false);
                }
            }

        }else {
            Iterator<Integer> iterator = enabledDays.iterator();
            while (iterator.hasNext()) {
                Integer index = iterator.next();
                View dayLayout = dayLayouts[index];
                if (!dayLayout.isSelected()) {
                    dayLayout.setEnabled(false);
                }
            }
        }
        //更新日期选择提示语
        questionContent.setText(selectDayPrompt
                .replace("#", selectedDays.size() + "")
                .replace("$", recommendedDayCount + ""));
    }
    /**
     * 重新配置选择的护理日期
     */
    private void restoreSelectedDays() {
        // Returns without change when the cached plan is empty or has no day list.
        if (RfNursePlan.isNurseEmpty(nursePlan)) {
            return;
        }
        if (nursePlan.getNurseDayOfWeekList() == null)
            return;
        List<Integer> list = nursePlan.getNurseDayOfWeekList();
        // All days are first made unclickable and disabled; then only the plan's days are selected
        // and re-enabled, so taps no longer toggle any day.
        for (View dayLayout : dayLayouts) {
            dayLayout.setClickable(false);
            dayLayout.setEnabled(false);
        }
        // Each stored value is used directly as a dayLayouts index, so it has to lie in 0 to 6.
        for (Integer dayOfWeek : list) {
            dayLayouts[dayOfWeek].setSelected(true);
            dayLayouts[dayOfWeek].setEnabled(true);
            selectedDays.add(dayOfWeek);
        }
    }

    protected void initView() {
        timeSelector = (TimeSelectorWheelView) findViewById(R.id.wv_date_time_selector_wheelView);
        timeSelector.setTexts(R.string.rf_remind, R.string.rf_remind_time);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        questionContent = (TextView) findViewById(R.id.rf_question_content);
        useExplain = (TextView)findViewById(R.id.tv_rf_use_explain);
        weekExplain = (TextView)findViewById(R.id.tv_date_week_explain);

        tvSunday = (TextView) findViewById(R.id.tv_sunday);
        tvMonday = (TextView) findViewById(R.id.tv_monday);
        tvTuesday = (TextView) findViewById(R.id.tv_tuesday);
        tvWednesday = (TextView) findViewById(R.id.tv_wednesday);
        tvThursday = (TextView) findViewById(R.id.tv_thursday);
        tvFriday = (TextView) findViewById(R.id.tv_friday);
        tvSaturday = (TextView) findViewById(R.id.tv_saturday);
        btnSunday = (ImageButton) findViewById(R.id.btn_sunday);
        btnMonday = (ImageButton) findViewById(R.id.btn_monday);
        btnTuesday = (ImageButton) findViewById(R.id.btn_tuesday);
        btnWednesday = (ImageButton) findViewById(R.id.btn_wednesday);
        btnThursday = (ImageButton) findViewById(R.id.btn_thursday);
        btnFriday = (ImageButton) findViewById(R.id.btn_friday);
        btnSaturday = (ImageButton) findViewById(R.id.btn_saturday);
        btnFinish = (Button) findViewById(R.id.btn_finish);

        sundayLayout = (ViewGroup) findViewById(R.id.sunday_layout);
        mondayLayout = (ViewGroup) findViewById(R.id.monday_layout);
        tuesdayLayout = (ViewGroup) findViewById(R.id.tuesday_layout);
        wednesdayLayout = (ViewGroup) findViewById(R.id.wednesday_layout);
        thursdayLayout = (ViewGroup) findViewById(R.id.thursday_layout);
        fridayLayout = (ViewGroup) findViewById(R.id.friday_layout);
        saturdayLayout = (ViewGroup) findViewById(R.id.saturday_layout);

        dayLayouts[SUNDAY] = sundayLayout;
        dayLayouts[MONDAY] = mondayLayout;
        dayLayouts[TUESDAY] = tuesdayLayout;
        dayLayouts[WEDNESDAY] = wednesdayLayout;
        dayLayouts[THURSDAY] = thursdayLayout;
        dayLayouts[FRIDAY] = fridayLayout;
        dayLayouts[SATURDAY] = saturdayLayout;

        sundayLayout.setOnClickListener(this);
        mondayLayout.setOnClickListener(this);
        tuesdayLayout.setOnClickListener(this);
        wednesdayLayout.setOnClickListener(this);
        thursdayLayout.setOnClickListener(this);
        fridayLayout.setOnClickListener(this);
        saturdayLayout.setOnClickListener(this);

        // The inner buttons take no clicks, so a tap falls through to the day layout, whose
        // listener is this activity's onClick.
        btnSunday.setClickable(false);
        btnMonday.setClickable(false);
        btnTuesday.setClickable(false);
        btnWednesday.setClickable(false);
        btnThursday.setClickable(false);
        btnFriday.setClickable(false);
        btnSaturday.setClickable(false);

        btnFinish.setOnClickListener(new RfDateTimeFinishClickListener(this));

        nursePlan = RfCacheManager.getInstance().getNursePlan();
        if (fromType == 1) {
            useExplain.setVisibility(View.GONE);
            questionContent.setText(R.string.my_skin_care_date);
            titleBar.setTitleBarText(getString(R.string.my_cure_remind));
            btnFinish.setText(R.string.update_complete);
            restoreSelectedDays();
            btnFinish.setEnabled(true);
            // The wheel setup runs after a 500 ms delay, posted on the timeSelector view.
            timeSelector.postDelayed(new RfDateTimeRefreshTask(this), 500);
        } else {
            weekExplain.setVisibility(View.GONE);
            useExplain.setVisibility(View.VISIBLE);
            boolean isFinish = AppPrefs.isFinish();
            // The finish flag is inverted by levelAnalysis before evaluateOverallLevel combines it
            // with nurseType and the cached levels into recommendedDayCount. The prompt then
            // starts at 0 chosen days; for example, a count of 3 fills '#' with "0" and '$' with
            // "3".
            boolean mode = levelAnalysis.invert(isFinish);
            recommendedDayCount = levelAnalysis.evaluateOverallLevel(mode, nurseType, RfCacheManager.getInstance().getLevelMap());
            questionContent.setText(selectDayPrompt
                    .replace("#", "0")
                    .replace("$", recommendedDayCount + ""));
            useExplain.setText(getString(R.string.care_desc).replace("#", recommendedDayCount + ""));
            titleBar.setTitleBarText(getString(R.string.custom_skin_care_solutions));
            btnFinish.setText(R.string.customization_complete);
            // Disabled for a new plan until onClick sees exactly recommendedDayCount days chosen.
            btnFinish.setEnabled(false);
            timeSelector.postDelayed(new RfDateTimeDefaultTask(this), 500);
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped layout's selected state flips first; the matching button and label then copy
        // it so the three views stay in step.
        v.setSelected(!v.isSelected());
        int id = v.getId();
        if (id == R.id.sunday_layout) {
            btnSunday.setSelected(v.isSelected());
            tvSunday.setSelected(v.isSelected());
        } else if (id == R.id.monday_layout) {
            btnMonday.setSelected(v.isSelected());
            tvMonday.setSelected(v.isSelected());
        } else if (id == R.id.tuesday_layout) {
            btnTuesday.setSelected(v.isSelected());
            tvTuesday.setSelected(v.isSelected());
        } else if (id == R.id.wednesday_layout) {
            btnWednesday.setSelected(v.isSelected());
            tvWednesday.setSelected(v.isSelected());
        } else if (id == R.id.thursday_layout) {
            btnThursday.setSelected(v.isSelected());
            tvThursday.setSelected(v.isSelected());
        } else if (id == R.id.friday_layout) {
            btnFriday.setSelected(v.isSelected());
            tvFriday.setSelected(v.isSelected());
        } else if (id == R.id.saturday_layout) {
            btnSaturday.setSelected(v.isSelected());
            tvSaturday.setSelected(v.isSelected());
        }
        refreshDaySelection();
        // A new plan needs at least one day and exactly recommendedDayCount days, for example 3 of
        // 3; with a count of 0, the size > 0 check keeps the button off. Editing (fromType 1)
        // always enables it.
        boolean enabled = selectedDays.size() > 0 && selectedDays.size() == recommendedDayCount;
        if(fromType == 1) enabled = true;
        btnFinish.setEnabled(enabled);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    protected void initData2() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this sets selectDayPrompt and fromType and, for a new
        // plan, skinAssessMap, skinLevel and nurseType. initView reads all of these, so this has
        // to run before initListeners.
        selectDayPrompt = getString(R.string.rf_select_nurseing_day);
        Intent intent = getIntent();
        // A missing extra gives 0, which selects the new-plan path.
        fromType = intent.getIntExtra("from_type", 0);
        if (fromType == 0) { // 首次选项，执行个性化设置
            skinAssessMap = RfCacheManager.getInstance().getLevelMap();
            skinLevel = levelAnalysis.totalScore(skinAssessMap);
            boolean isFinish = AppPrefs.isFinish();
            nurseType = levelAnalysis.isEligible(isFinish, skinLevel);
        }
        return R.layout.activity_rf_set_datetime;
    }

}
