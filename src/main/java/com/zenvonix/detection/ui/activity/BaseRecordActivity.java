/*
 * Shows one test record at a time as a sectioned list. A header holds a position label, a score
 * total and previous/next buttons, and a footer holds a spline chart of recent scores. getData
 * asks the DetectionPresenter for scores; its finishScore callback turns them into chart points,
 * rebuilds the chart and stores scoreModes beside chartPoints. Choosing a chart point runs
 * syncRecordData, which requests that date's records; finishRecord then binds the record at
 * recordIndex through bindRecord and refreshes the label. initListeners must run before any
 * callback, because every callback writes into the views it looks up.
 */
package com.zenvonix.detection.ui.activity;

import android.support.v4.content.ContextCompat;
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

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.ChartPoint;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.FontUtils;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.normal.ListEmptyView;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.DetectionPresenter;
import com.zenvonix.detection.enums.MirrorCheckType;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.ResultScoreAnalysis;
import com.zenvonix.detection.model.ScoreMode;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.detection.result.adapter.BaseSectionAdapter;
import com.zenvonix.detection.ui.view.RecordCallback;
import com.zenvonix.detection.ui.view.RecordSplineChartView;
import com.zenvonix.detection.ui.view.ScrollTabView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BaseRecordActivity extends CommonActivity implements RecordCallback{

    protected TitleBar titleBar;
    protected ListView listView;
    protected ListEmptyView emptyView;
    protected RecordSplineChartView chartView;
    protected ImageButton preButton;
    protected ImageButton nextButton;
    protected ViewGroup rootView;
    protected View headerView;
    protected View footerView;
    protected TextView countView;
    protected TextView scoreView;
    /**
     * Turns the positive section scores of the bound record into the total shown in the header
     * score view.
     */
    protected ResultScoreAnalysis scoreAnalysis = new ResultScoreAnalysis();

    protected GroupDataDimension dimension = GroupDataDimension.GroupDimensionAll;
    protected DetectionPresenter dataLoader;
    protected BaseSectionAdapter sectionAdapter;
    protected TestDeviceType deviceType;
    protected boolean isLoggedIn;
    /**
     * Holds the last non-null list delivered to finishRecord; a null delivery leaves it unchanged.
     */
    protected List<TestRecord> records = new ArrayList<>();
    /**
     * Replaced together with scoreModes in finishScore, so entry i of scoreModes is the score
     * drawn as chart point i.
     */
    protected List<ChartPoint> chartPoints = new ArrayList<>();
    protected List<ScoreMode> scoreModes = new ArrayList<>();
    protected ScrollTabView tabsView;
    /**
     * Position of the shown record in the current list; reset to 0 in initListeners and read by
     * both bindRecord and updateTimeLabel.
     */
    protected int recordIndex = 0;
    /**
     * Size of the last non-null list passed to bindRecord; it stays 0 until a record list arrives,
     * so the header first reads position 0 of 0.
     */
    protected int recordCount = 0;
    /**
     * Created empty by initData; bindRecord works on a local list of the same name and does not
     * touch this field.
     */
    protected List<DetDataSectionMode> sectionList;

    /**
     * One listener instance is attached to every chart view that createChartLayout builds, so
     * rebuilding the chart keeps point selection routed to this activity.
     */
    RecordSplineChartView.PointSelectedListener chartClickListener = new RecordChartSelectListener(this);

    /**
     * Builds a fresh chart view on every call and stores it in chartView, even when the list is
     * empty and the chart is not added to the layout. syncRecordData reads its points from that
     * latest instance.
     */
    private FrameLayout createChartLayout(List<ChartPoint> list) {
        int layoutColor = ContextCompat.getColor(activity, R.color.mirror_btn_normal);
        int pointColor = ContextCompat.getColor(activity, R.color.mirror_btn_pressed);
        chartView = new RecordSplineChartView(this, layoutColor, pointColor);
        chartView.setOnClickListener(chartClickListener);
        chartView.setChartPoint(list);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams chartParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout chartLayout = new RelativeLayout(this);
        // These margins are raw pixels, not dp, so the side gap looks narrower on denser screens.
        chartParam.setMargins(10, 0, 10, 0);
        // An empty or null list shows the no-result text in the chart's place.
        if (list == null || list.size() == 0) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(R.string.record_test_no_result);
            textView.setTextColor(getResources().getColor(R.color.mirror_text_color));
            textView.setTypeface(FontUtils.getDefaultTypeface());
            chartLayout.addView(textView, chartParam);
        } else {
            chartLayout.addView(chartView, chartParam);
        }
        rootLayout.addView(chartLayout);
        return rootLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mirror_analysis_result;
    }

    @Override
    protected void initListeners() {
        // The dimension and device type come from saved preferences and are reused by every score
        // and record request.
        dimension = GroupDataDimension.fromCode(AppPrefs.getLastDimension(this));
        deviceType = TestDeviceType.fromCode(AppPrefs.getDeviceType(this));
        recordIndex = 0;
        // The presenter receives this activity as its RecordCallback, so its results come back
        // through finishRecord, finishScore and the other callback methods here.
        dataLoader = new DetectionPresenter(this, this);
        initData();
        listView = (ListView) findViewById(R.id.list);
        emptyView = (ListEmptyView) findViewById(R.id.record_empty_view);
        // The empty-view message is chosen by this preference flag alone.
        isLoggedIn = AppPrefs.hasPhotoGraphFlag(this);
        if (isLoggedIn) {
            emptyView.setText(R.string.record_empty_1);
        } else {
            emptyView.setText(R.string.record_empty_2);
        }
        headerView = getLayoutInflater().inflate(R.layout.listview_header_record, null);
        // The header is added before setAdapter below; older ListView versions reject
        // addHeaderView once an adapter is set.
        listView.addHeaderView(this.headerView);
        countView = (TextView) headerView.findViewById(R.id.tv_current_count);
        scoreView = (TextView) headerView.findViewById(R.id.tv_current_score);
        preButton = (ImageButton) headerView.findViewById(R.id.btn_pre_time);
        nextButton = (ImageButton) headerView.findViewById(R.id.btn_next_time);
        preButton.setOnClickListener(new PreviousRecordClickListener(this));
        nextButton.setOnClickListener(new NextRecordClickListener(this));
        footerView = findViewById(R.id.record_footer_view);
        rootView = (ViewGroup) footerView.findViewById(R.id.root_view);
        // The chart starts from an empty list, so the footer shows the no-result text until
        // finishScore rebuilds it.
        ArrayList<ChartPoint> chartList = new ArrayList<ChartPoint>();
        FrameLayout chartLayout = createChartLayout(chartList);
        rootView.addView(chartLayout);
        tabsView = (ScrollTabView) findViewById(R.id.tabs);
        // buildDummyData returns null here, so no adapter is set unless a subclass returns one.
        listView.setAdapter(buildDummyData());
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleBarText(getDateString(DateFormats.DATE_FORMAT.format(Calendar.getInstance().getTime())));
        // With recordCount still 0, the label is built from position 0 and total 0.
        updateTimeLabel(recordIndex);
    }

    protected void initData() {
        if (sectionList == null) {
            sectionList = new ArrayList<DetDataSectionMode>();
        }
    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void loadData() {
    }

    /**
     * Hook for subclasses to supply the list adapter; this version returns null.
     */
    public ListAdapter buildDummyData() {
        return null;
    }

    @Override
    public void finishDeleteRecord(byte responseType, long recordID) {

    }

    @Override
    public void finishRecord(List<TestRecord> list) {
        if (list != null) {
            records = list;
        }
        bindRecord(list, recordIndex);
        updateTimeLabel(recordIndex);
    }

    @Override
    public void finishScore(List<ScoreMode> scoreModes) {
        List<ChartPoint> chartPoints = convertScoresToPoints(scoreModes);
        if (chartPoints != null) {
            this.chartPoints = chartPoints;
            this.scoreModes = scoreModes;
        }
        refreshChart(chartPoints);
        if (chartPoints == null || chartPoints.size() == 0) {
            bindRecord(null, recordIndex);
        }
        if (chartPoints != null && chartPoints.size() > 0) {
            titleBar.setTitleBarText(getDateString(chartPoints.get(chartPoints.size() - 1).getX()));
        }
    }

    public void finishPartList(SparseArray<List<TestPartType>> sparseArray) {
    }

    public void getData() {
        // The score request always uses the fast check type and the unknown part type.
        MirrorVersionType version = MirrorVersionType.fromCode(AppPrefs.getMirrorSeriesVersion());
        dataLoader.loadScores(MirrorCheckType.MirrorCheckTypeFast, version, dimension, deviceType, TestPartType.TestPartTypeUnknown, 30, false);
    }

    public String getDateString(String date) {
        return getString(R.string.record_date_text);
    }

    /**
     * Replaces every C in the template with the position and then T# with the total. For example,
     * a template of C/T# with position 2 and total 5 gives 2/5.
     */
    public String getTimeString(String position, String total) {
        return getString(R.string.record_time_text).replace("C", position).replace("T#", total);
    }

    public void hideEmptyView() {
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * With a null list, only the empty view is shown; recordCount and the score are left as they
     * were. With a non-null list, recordCount becomes its size even when the list is empty.
     */
    protected void bindRecord(List<TestRecord> list, int index) {
        List<DetDataSectionMode> sectionList;
        if (list != null) {
            recordCount = list.size();
            // An empty list or an index past the end binds an empty section list, which leads to
            // the empty view.
            if (list.size() <= 0 || index >= list.size()) {
                sectionList = new ArrayList<DetDataSectionMode>();
            } else {
                sectionList = list.get(index).getGroupList();
            }
            // Until a subclass sets sectionAdapter, this branch always shows the empty view.
            if (sectionAdapter == null || sectionList == null || sectionList.size() <= 0) {
                showEmptyView();
            } else {
                hideEmptyView();
                // childUpdate runs before the adapter receives the sections, so a subclass can
                // adjust them first.
                childUpdate(sectionList);
                sectionAdapter.setSections(sectionList);
            }
            List<Integer> scores = new ArrayList<>();
            // A null group list from the record is treated as empty, so the total is then computed
            // from no scores.
            for (DetDataSectionMode datum : sectionList != null ? sectionList : new ArrayList<DetDataSectionMode>()) {
                if (datum.getScore() > 0) scores.add(datum.getScore());
            }
            int fullScore = scoreAnalysis.calculateFullScoreWith(scores);
            final String score = fullScore + getString(R.string.common_unit);
            if (!StringUtils.isBlank(score)) {
                scoreView.setText(score);
                scoreView.setVisibility(View.VISIBLE);
            } else {
                scoreView.setVisibility(View.GONE);
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * Out-of-range or empty cases show 0; otherwise the index is shown one-based. With recordCount
     * 3, index 0 shows 1 of 3 and index 3 shows 0 of 3.
     */
    protected void updateTimeLabel(int effectIndex) {
        String calValue;
        if (effectIndex < 0 || effectIndex >= recordCount || recordCount <= 0) {
            calValue = "0";
        } else {
            calValue = "" + (effectIndex + 1);
        }
        String timeString = getTimeString(calValue, "" + recordCount);
        countView.setText(timeString);
    }

    public void childUpdate(List<DetDataSectionMode> modeList) {
    }

    /**
     * Keeps the order of scoreModes: each score becomes one point with its formatted date as x and
     * its score as the value. A null list throws a NullPointerException.
     */
    List<ChartPoint> convertScoresToPoints(List<ScoreMode> scoreModes) {
        List<ChartPoint> chartPoints = new ArrayList<ChartPoint>();
        for (ScoreMode mode : scoreModes) {
            chartPoints.add(new ChartPoint(mode.getFormatDate(), mode.getScore()));
        }
        return chartPoints;
    }

    /**
     * The old chart layout is removed before the new one is added, so the footer never holds two
     * charts.
     */
    private void refreshChart(List<ChartPoint> chartPoints) {
        rootView.removeAllViews();
        FrameLayout chartLayout = createChartLayout(chartPoints);
        rootView.addView(chartLayout);
    }

    // Called by the chart's point listener with the index of the selected point
    void syncRecordData(int index) {
        // Points come from the chart built by the last refreshChart, and the index must lie within
        // them before any request is made.
        List<ChartPoint> chartPoints = chartView.getListChartPoint();
        if (chartPoints != null && chartPoints.size() > index && index >= 0) {
            ChartPoint chartPoint = chartPoints.get(index);
            DataSyncStatus dataSyncStatus = DataSyncStatus.SyncStatusAll;
            MirrorCheckType type = MirrorCheckType.MirrorCheckTypeFast;
            MirrorVersionType versionType = MirrorVersionType.fromCode(AppPrefs.getMirrorSeriesVersion());
            // The request date is the full date of the score drawn at the selected point. A padding
            // point has no score, so its blank x label is requested and finds no records.
            String date = index < scoreModes.size() ? scoreModes.get(index).getDate() : chartPoint.getX();
            dataLoader.loadRecordsForDate(dataSyncStatus.getCode(), type, dimension, deviceType, TestPartType.TestPartTypeUnknown, versionType, date);
        }
    }

}
