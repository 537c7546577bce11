/*
 * Record screens show a score chart in the footer and, above it, a list of one test record's
 * sections. onCreate inflates the layout, wires the header's previous and next buttons, and puts
 * an empty chart placeholder in the footer. getData asks the RecordPresenter to load records for
 * groupDimension and recordQuery. Results come back through the RecordView callbacks: finishScore
 * rebuilds the chart from SkinScore points, and finishRecord stores the records and binds the one
 * at currentIndex. A valid chart tap changes currentIndex and rebinds, and bindRecords fills the
 * adapter's sections, the total score and the count text.
 */
package com.zenvonix.skintouch.ui.base;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.cache.bean.SkinScore;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.cblib.common.model.ChartPoint;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.record.presenter.RecordPresenter;
import com.zenvonix.skintouch.record.view.RecordView;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.TabView.ScrollTabView;
import com.zenvonix.skintouch.ui.common.widget.TabView.TabItem;
import com.zenvonix.skintouch.ui.devices.mirror.view.RecordSplineChartView;
import com.zenvonix.skintouch.ui.devices.result.BaseResultAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.zenvonix.detection.model.ResultScoreAnalysis;

public class BaseRecordActivity extends BaseActivity implements RecordView {

    private static final String TAG = BaseRecordActivity.class.getSimpleName();

    protected List<TabItem> tabItems;
    protected ScrollTabView tabView;
    /**
     * initSections creates an empty list in onCreate if a subclass has not set one earlier.
     */
    protected List<DataSectionMode> sections;
    /**
     * Null in this class. Until a subclass assigns it, bindRecords always shows the empty view;
     * onDestroy releases it.
     */
    protected BaseResultAdapter resultFragment;
    protected ViewGroup chartContainer;
    protected ListView listView;
    protected TextView emptyView;

    protected View headerView;
    protected View footerView;
    protected ItemTitlebar titleBar;
    protected TextView countText;
    protected TextView scoreText;
    protected ImageButton previousButton;
    protected ImageButton nextButton;
    /**
     * Turns the positive section scores into the total shown in scoreText.
     */
    protected ResultScoreAnalysis scoreFormatter = new ResultScoreAnalysis();
    protected RecordSplineChartView chartView;
    /**
     * Read from preferences in onCreate and passed to the presenter by getData.
     */
    public GroupDataDimension groupDimension = GroupDataDimension.GroupDimensionAll;
    /**
     * finishRecord replaces this only with a non-null list, so a null reply keeps the earlier
     * records for chart taps.
     */
    protected List<TestRecord> records = new ArrayList<>();
    /**
     * finishScore replaces this only with a non-null list. Chart taps are bounds-checked against
     * it, but the position is then used as an index into records.
     */
    protected  List<ChartPoint> chartPoints = new ArrayList<>();

    /**
     * Zero-based index of the record shown; the count text displays it plus one.
     */
    protected int currentIndex = 0;

    protected boolean networkAvailable;
    /**
     * Taken from the size of the last non-null list given to bindRecords, and 0 before that.
     */
    protected int recordCount = 0;
    protected RecordPresenter recordPresenter;
    /**
     * Used as it stands when getData runs, so a subclass sets it before loading.
     */
    protected TestDeviceType recordQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any load, so getData uses the saved dimension.
        groupDimension = GroupDataDimension.fromValue(AppPrefsUtil.getGroupDimension(this));
        currentIndex = 0;
        recordPresenter = new RecordPresenter(this, this);
        // The layout must be set before the findViewById calls below. initSections runs right
        // after it, so later code can count on sections being non-null.
        setContentView(R.layout.activity_mirror_analysis_result);
        initSections();
        listView = (ListView) findViewById(R.id.list);
        emptyView = (TextView) findViewById(R.id.record_empty_view);
        networkAvailable = AppPrefsUtil.isNetworkAvailable(BaseApplication.getInstance());
        // Connectivity is read once at creation; the empty-state text is not updated afterwards.
        if (networkAvailable) {
            emptyView.setText(R.string.record_empty_1);
        } else {
            emptyView.setText(R.string.record_empty_2);
        }
        headerView = getLayoutInflater().inflate(R.layout.listview_header_record, null);
        // Added before setAdapter, which Android versions before 4.4 require for list header
        // views.
        listView.addHeaderView(headerView);
        countText = (TextView) headerView.findViewById(R.id.tv_current_count);
        scoreText = (TextView) headerView.findViewById(R.id.tv_current_score);
        previousButton = (ImageButton) headerView.findViewById(R.id.btn_pre_time);
        nextButton = (ImageButton) headerView.findViewById(R.id.btn_next_time);
        previousButton.setOnClickListener(new PreviousTimeClickListener(this));
        nextButton.setOnClickListener(new NextTimeClickListener(this));
        footerView = findViewById(R.id.record_footer_view);
        chartContainer = (ViewGroup) footerView.findViewById(R.id.root_view);
        ArrayList<ChartPoint> emptyPoints = new ArrayList<>();
        // Starts with no points, so the footer shows the no-result tip until finishScore supplies
        // points.
        chartContainer.addView(createChartLayout(emptyPoints));
        tabView = (ScrollTabView) findViewById(R.id.tabs);
        // buildDummyData returns null here, leaving the list without an adapter unless a subclass
        // overrides it.
        listView.setAdapter(buildDummyData());
        titleBar = (ItemTitlebar) findViewById(R.id.title_bar);
        titleBar.setRightTextVisible(false);
        titleBar.setMiddleText(getDateString(DateFormats.DATE_FORMAT.format(Calendar.getInstance().getTime())));
        // recordCount is still 0 here, so this shows 0 for both numbers.
        updateCountText(currentIndex);
    }

    /**
     * Builds a new chart view on each call and stores it in chartView. A non-empty list shows the
     * chart; a null or empty list shows a centred tip text instead. Either one sits with 10-pixel
     * side margins inside a full-size frame.
     */
    private FrameLayout createChartLayout(List<ChartPoint> chartPointList) {
        int normalColor = getResources().getColor(R.color.mirror_btn_normal);
        int pressedColor = getResources().getColor(R.color.mirror_btn_pressed);
        chartView = new RecordSplineChartView(this, normalColor, pressedColor);
        chartView.setOnClickListener(chartClickListener);
        chartView.setChartPoint(chartPointList);

        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(frameLayoutParams);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout linearLayout = new RelativeLayout(this);
        linearLayoutParams.setMargins(10, 0, 10, 0);
        if (chartPointList != null && chartPointList.size() != 0) {
            linearLayout.addView(chartView, linearLayoutParams);
        } else {
            TextView tipView = new TextView(this);
            tipView.setGravity(Gravity.CENTER);
            tipView.setText(R.string.record_test_no_result);
            tipView.setTextColor(this.getResources().getColor(R.color.mirror_text_color));
            tipView.setTypeface(AppUtils.getTypeface());
            linearLayout.addView(tipView, linearLayoutParams);
        }

        frameLayout.addView(linearLayout);
        return frameLayout;
    }

    private void refreshChart(List<ChartPoint> chartPointList) {
        // Discards the previous chart and builds a new one instead of updating points in place.
        chartContainer.removeAllViews();
        chartContainer.addView(createChartLayout(chartPointList));
    }

    RecordSplineChartView.ChartClickListener chartClickListener = new RecordSplineChartView.ChartClickListener() {
        @Override
        public void onClick(final int position, ChartPoint point) {
            // A position outside chartPoints is ignored. A valid tap makes that record current and
            // refreshes the sections and the count.
            if (position >= 0 && position < chartPoints.size()) {
                Logger.info(TAG, "size: " + records.size() + ", position: " + position);
                currentIndex = position;
                bindRecords(records, currentIndex);
                updateCountText(currentIndex);
            }
        }
    };

    public ListAdapter buildDummyData() {
        return null;
    }

    public void getData() {
        // Reads groupDimension and recordQuery at call time.
        recordPresenter.loadRecords(0L, groupDimension, recordQuery, 30);
    }

    /**
     * Shows current+1 over recordCount when current is in range, and 0 otherwise. Example: index 2
     * with 5 records gives 3 and 5, while index 5 with 5 records gives 0 and 5.
     */
    protected void updateCountText(int current){
        if(current >= 0 && current < recordCount && recordCount > 0) {
            String c = getTimeString((current + 1)+"",recordCount+"");
            countText.setText(c);
        }else{
            String c = getTimeString("0",recordCount+"");
            countText.setText(c);
        }
    }

    public String getTimeString(String c,String t){
        // Fills the record_time_text template by replacing every "C" with the current number and
        // every "T#" with the total. Any other capital C in the template is replaced too.
        return getString(R.string.record_time_text).replace("C",c).replace("T#",t);
    }

    public String getDateString(String d) {
        return getString(R.string.record_date_text);
    }

    /**
     * Sets recordCount from the list and takes the sections of the record at index when index is
     * below the size. An empty list or an out-of-range index yields no sections, so the empty view
     * shows. Sections reach childUpdate before the adapter receives them.
     */
    protected void bindRecords(List<TestRecord> records, int index) {
        if (records != null) {
            recordCount = records.size();
            List<DataSectionMode> modes = new ArrayList<>();
            if (records.size() > 0 && index < records.size()) {
                modes = records.get(index).getSections();
            }
            if (resultFragment != null && modes != null && modes.size() > 0) {
                hideEmptyView();
                childUpdate(modes);
                resultFragment.setSections(modes);
            } else {
                showEmptyView();
            }
            List<Integer> rangeScoreList = new ArrayList<>();
            // Only positive section scores count towards the total; zero and negative ones are
            // skipped.
            for(DataSectionMode mode : modes != null ? modes : new ArrayList<DataSectionMode>()) {
                if(mode.getScore() > 0)rangeScoreList.add(mode.getScore());
            }

            // The common_unit string is appended to the total from calculateFullScoreWith.
            String scoreString = scoreFormatter.calculateFullScoreWith(rangeScoreList) + getString(R.string.common_unit);
            if(!StringUtils.isEmpty(scoreString)) {
                scoreText.setText(scoreString);
                scoreText.setVisibility(View.VISIBLE);
            }else{
                scoreText.setVisibility(View.GONE);
            }
        } else {
            // A null list leaves recordCount and the score text from the previous bind unchanged.
            showEmptyView();
        }
    }

    protected void initSections() {
        if (sections == null) {
            sections = new ArrayList<>();
        }
    }

    public void childUpdate(List<DataSectionMode> modes) {

    }

    public void showEmptyView() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void finishScore(List<SkinScore> records) {
        // The chart is rebuilt whatever comes back. An empty result also binds null, so the list
        // switches to the empty view.
        List<ChartPoint> chartPointList = toChartPoints(records);
        if(chartPointList != null) {
            chartPoints = chartPointList;
        }
        refreshChart(chartPointList);
        if (chartPointList == null || chartPointList.size() == 0) {
            bindRecords(null, currentIndex);
        }
        if (chartPointList != null && chartPointList.size() > 0) {
            // The last point's x value goes through getDateString to set the title.
            String date = chartPointList.get(chartPointList.size() - 1).getX();
            titleBar.setMiddleText(getDateString(date));
        }
    }

    @Override
    public void finishRecord(List<TestRecord> records) {
        // A null list keeps the earlier records, but bindRecords still receives null and shows the
        // empty view.
        if(records != null) {
            this.records = records;
        }
        bindRecords(records, currentIndex);
        updateCountText(currentIndex);
    }

    /**
     * Makes one point per SkinScore, in input order, built from its date and score.
     */
    List<ChartPoint> toChartPoints(List<SkinScore> records){
        List<ChartPoint> chartPoints = new ArrayList<>();
        for (SkinScore record : records) {
            chartPoints.add(new ChartPoint(record.getDate(), record.getScore()));
        }
        return chartPoints;
    }

    @Override
    public void finishPartList(SparseArray<List<TestPartType>> partList) {

    }

    @Override
    public void finishDeleteRecord(byte recordParent, long recordId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already removed the screen from the stack and
        // dismissed the loading dialog.
        if(resultFragment != null)resultFragment.release();
    }
}
