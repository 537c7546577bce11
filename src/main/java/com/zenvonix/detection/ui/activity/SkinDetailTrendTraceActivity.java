/*
 * Shows a skin score trend screen with a row of six dimension buttons, a line chart of scores per
 * test date, score texts, good and bad labels, and a written analysis. loadData resets the state
 * and asks a TrackScorePresenter for the overall list. The presenter answers through
 * showListContent, which caches every list by dimension value, draws the chart and runs the trend
 * analysis. The analysis hands its text to a Handler as a coded message. Picking a dimension
 * redraws from the cache or loads it. currentIndex chooses the record shown in the score texts and
 * the record targeted by the trash button's delete path.
 */
package com.zenvonix.detection.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.Flow.FlowLayout;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.guideview.GuideView;
import com.zenvonix.cblib.guideview.GuideViewBuilder;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.ui.view.ListView2;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.MirrorJsonUtil;
import com.zenvonix.detection.data.TrackDataSync;
import com.zenvonix.detection.result.adapter.TraceDimensionAdapter;
import com.zenvonix.detection.ui.tip.ImageLeftTip;
import com.zenvonix.detection.ui.tip.ImageTopTip;
import com.zenvonix.detection.ui.tip.RemindLayer;
import com.zenvonix.detection.ui.presenter.TrackScorePresenter;
import com.zenvonix.detection.model.MirrorTrendAnalysis;
import com.zenvonix.detection.model.ScoreMode;
import com.zenvonix.detection.model.TraceDimension;
import com.zenvonix.detection.model.TrackScoreModel;
import com.zenvonix.detection.ui.record.ChartStyle;
import com.zenvonix.detection.ui.record.PointData;
import com.zenvonix.detection.ui.record.PxUtil;
import com.zenvonix.detection.ui.record.RecordLayout;
import com.zenvonix.detection.util.DimensionNames;
import com.zenvonix.detection.util.TrendAnalyzer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 追踪界面：皮肤趋势，追踪历史分数
 */
public class SkinDetailTrendTraceActivity extends CommonActivity implements
        View.OnClickListener, ListView2<List<TrackScoreModel>> {
    private TitleBar titleBar;
    private RecyclerView traceRecyclerView; // 追踪维度列表
    private LinearLayout dimenLayout;
    private ImageButton deleteButton;
    private TraceDimensionAdapter dimensionAdapter;
    private TextView overallScoreText;
    private TextView currentScoreText;
    private TextView overallTraceText;
    private TextView currentTraceText;
    protected TextView dateTimeText; // 显示当前测试项的日期
    private FlowLayout labelLayout;
    TextView analysisText; // 文字分析
    private List<TraceDimension> list;
    /**
     * Starts at the overall dimension and is reset to it by loadData. selectDimension returns
     * early when asked for the value already selected.
     */
    GroupDataDimension selectedDimension = GroupDataDimension.GroupDimensionAll; // 当前选中的测试项目
    /**
     * Score lists keyed by GroupDataDimension value. Filled in showListContent under the
     * presenter's dimension and cleared on every loadData.
     */
    private SparseArray<List<TrackScoreModel>> listsByDimension = new SparseArray<>();
    /**
     * Position in the cached lists, shared by updateScores and loadCurrentRecord. updateScores
     * reads a negative value as the last record.
     */
    int currentIndex = 0; // 当前选中的项
    private boolean firstLoad = true;
    /**
     * Read from the "from" intent extra. It only selects which analytics event initListeners
     * sends; other values send none.
     */
    int fromType = 0; // 来源：0 每周测试，1 我的
    /**
     * Width handed to setupLines by showChart.
     */
    private int chartWidth = 300; // 图表展示宽度


    final int primaryColor = Color.parseColor("#c267a5");
    final int lightColor = Color.parseColor("#e2b5d2");
    final int gridColor = Color.parseColor("#58ffffff");
    int strokeWidth = 1;
    /**
     * Chart data keyed by line number: 0 holds the selected dimension, and 1 the overall
     * comparison line. showChart rewrites both, and loadData clears them.
     */
    SparseArray<List<PointData>> pointsByLine = new SparseArray<>();
    SparseArray<ChartStyle> stylesByLine = new SparseArray<>();

    /**
     * 图表布局
     */
    RecordLayout recordLayout;




    /**
     * 随机数
     */
    SecureRandom random = new SecureRandom();

    /**
     * When true, onBackPressed reports RESULT_OK to the caller before finishing.
     */
    private boolean dataChanged = false; // 数据是否被修改，退出页面时告知上一页
    LinearLayout contentLayout;
    SharedPreferences sharedPreferences;
    private TrackScorePresenter presenter;

    private View chartLayout;
    /**
     * Date string of the record last shown, set in updateScores and passed to verifyTrackId on
     * delete.
     */
    private String trackId = "";
    private GuideView guideView;

    /**
     * analyzeTrend posts its text here with what code 0, 1, 3 or 4; TrendTraceMessageCallback
     * receives them.
     */
    private Handler handler = new Handler(new TrendTraceMessageCallback(this));

    private TrackDataSync dataSync;


    /**
     * 趋势分析
     */
    private MirrorTrendAnalysis analysis;
   /**
    * Date put into the delete confirmation text. updateScores strips one leading "0", so "07/01"
    * becomes "7/01".
    */
   private String trackDate;//用户删除可能时使用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with result code 100 and a non-null "SkinId" list is consumed
        // here, via deleteRefresh. Every other result goes to the superclass.
        if (requestCode == 100) {
            if (resultCode == 100) {
                if (data != null) {
                    List<String> skinList = data.getStringArrayListExtra("SkinId");
                    if (skinList != null) {
                        deleteRefresh(skinList);
                        return;
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {//有修改数据，退出页面告知
        // The super implementation is not called; finish closes the screen directly.
        if (dataChanged) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }


    @Override
    public void onClick(View v) {
        // Only the trash button is handled. While no record has been shown, trackDate is empty and
        // no dialog appears, even though the dialog object is already built.
        if (v.getId() == R.id.btn_track_trash) {
                TwoButtonDialog dialog = new TwoButtonDialog(activity);
                 if(TextUtils.isEmpty(trackDate) ){
                     return;
                 }
                // trackDate is formatted into the confirmation text. DeleteDialogListener receives
                // the user's choice.
                String text = String.format(Locale.CHINA,getString(R.string.det_w_delete_trace),trackDate);
                dialog.showDialog(getString(R.string.empty_str),text, getString(R.string.common_cancel), getString(R.string.det_w_delete_trace_confirm));
                dialog.setCallback(new DeleteDialogListener(this));
        }
    }


    /**
     * Highlights the chart with a left-pointing tip. Each showGuideView method replaces the
     * guideView field with a new overlay that cannot be dismissed by an outside tap or
     * automatically.
     */
    public void showGuideView() {
        GuideViewBuilder builder = new GuideViewBuilder();
        builder.setTargetView(chartLayout);
        builder.setAnimationDuration(150);
        builder.setOffsetX(0);
        builder.setOffsetY(0);
        builder.setShape(2);
        builder.setOutsideCancelable(false);
        builder.setAutoDismiss(false);
        // Dismissing this first guide goes to TrendTraceGuideNoopListener.
        builder.setOnDismissListener(new TrendTraceGuideNoopListener(this));
        ImageLeftTip leftTip = new ImageLeftTip(this);
        leftTip.updateTip(R.string.text_guideview_tip_6, R.mipmap.arrow2);
        builder.setTipLayer(leftTip);
        guideView = builder.build();
        guideView.setOverlayVisible(true);
        guideView.showIn(this);
    }

    /**
     * Highlights the dimension row with a top tip. Dismissal goes to
     * TrendTraceGuideDismissListener.
     */
    public void showGuideView2() {
        GuideViewBuilder builder = new GuideViewBuilder();
        builder.setTargetView(dimenLayout);
        builder.setAnimationDuration(150);
        builder.setOffsetX(0);
        builder.setOffsetY(0);
        builder.setShape(2);
        builder.setOutsideCancelable(false);
        builder.setAutoDismiss(false);
        builder.setOnDismissListener(new TrendTraceGuideDismissListener(this));
        ImageTopTip topTip = new ImageTopTip(this);
        topTip.updateTip(R.string.text_guideview_tip_7, R.mipmap.arrow1);
        builder.setTipLayer(topTip);
        guideView = builder.build();
        guideView.setOverlayVisible(true);
        guideView.showIn(this);
    }

    /**
     * Highlights the title bar menu view, shifted by 20 and 10, with a RemindLayer tip. Dismissal
     * goes to TrendTraceGuideDismissListener2.
     */
    public void showGuideView3() {
        GuideViewBuilder builder = new GuideViewBuilder();
        builder.setTargetView(titleBar.getMenuView());
        builder.setAnimationDuration(150);
        builder.setOffsetX(20);
        builder.setOffsetY(10);
        builder.setShape(2);
        builder.setOutsideCancelable(false);
        builder.setAutoDismiss(false);
        builder.setOnDismissListener(new TrendTraceGuideDismissListener2(this));
        RemindLayer remindLayer = new RemindLayer(this);
        builder.setTipLayer(remindLayer);
        guideView = builder.build();
        guideView.setOverlayVisible(true);
        guideView.showIn(this);
    }

    /**
     * The presenter's loading state is ignored; the body is empty.
     */
    public void setLoadingIndicator(boolean active) {
    }

    /**
     * The result is stored under the dimension it was loaded for, and the selected dimension's
     * cached list is drawn. A single dimension is drawn over the cached overall list. The trend is
     * then recomputed from all cached lists, and the scores refresh at currentIndex.
     */
    @Override
    public void showListContent(List<TrackScoreModel> list) {
        stateView.showContent();
        // If the selected dimension has not been cached yet, the read-back gives null, and
        // showChart then only logs and returns.
        listsByDimension.put(presenter.getDimension(), list);
        list = listsByDimension.get(selectedDimension.getValue());

        if (selectedDimension == GroupDataDimension.GroupDimensionAll) {
            showChart(list, null);
        } else {
            // The overall list is passed as the comparison line. showChart draws it only when both
            // lists have the same size.
            showChart(list, listsByDimension.get(GroupDataDimension.GroupDimensionAll.getValue()));
        }
        // Runs on every loaded list, although analyzeTrend reads only the overall list from the
        // cache.
        analyzeTrend(listsByDimension);
        updateScores(selectedDimension, currentIndex);
    }

    @Override
    public void showMore(List<TrackScoreModel> list) {
    }

    @Override
    public void showNoMore() {
    }

    @Override
    public void showLoadingError() {
        stateView.showError();
    }

    @Override
    public void showNoContent() {
        stateView.showEmpty(getString(R.string.detection_no_skin_trend_data));
    }


    public void showTestData(int lineCount, int dataCount) {
        if (lineCount <= 0) {
            lineCount = 0;
        }

        SparseArray<List<PointData>> dataSets = new SparseArray<>();
        SparseArray<ChartStyle> props = new SparseArray<>();
        for (int line = 0; line < lineCount; line++) {
            List<PointData> values = new ArrayList<>();
            ChartStyle style = new ChartStyle();
            for (int i = 0; i < dataCount; i++) {
                double y = 60;
                if (line == 0) {
                    values.add(new PointData(i + "月", 100));
                } else {
                    values.add(new PointData(i + "月", (float) y));
                }
            }
            dataSets.put(line, values);
            style.spacing = PxUtil.dpToPx(3);
            style.padding = PxUtil.dpToPx(5);
            if (line == 0) {
                dataSets.put(0, values);

                style.startX = primaryColor;
                style.linePaint = createPaint(primaryColor, 3);
                style.values = new int[]{primaryColor, gridColor};
                style.fillPaint = createPaint(primaryColor, 3);
                style.startY = primaryColor;
                props.put(0, style);
            } else {
                dataSets.put(line, values);
                style.startX = Color.RED;
                style.linePaint = createPaint(Color.RED, 3);
                style.fillPaint = createPaint(Color.RED, 3);
                style.startY = Color.RED;
                props.put(line, style);
            }
        }

        // Uses a fixed width of 300 rather than chartWidth.
        recordLayout.setupLines(dataCount, 300);
        recordLayout.getRecordLineView().setData(dataSets, props);
    }

    /**
     * Adds six dimensions in a fixed order, each with its selector drawable, name and
     * GroupDataDimension value.
     */
    private void initDimensions() {
        list.add(new TraceDimension(R.drawable.detection_compactness_selector, getString(R.string.compactness), GroupDataDimension.GroupDimensionCompactness));
        list.add(new TraceDimension(R.drawable.detection_smoothness_selector, getString(R.string.smoothness), GroupDataDimension.GroupDimensionSilky));
        list.add(new TraceDimension(R.drawable.detection_moisture_selector, getString(R.string.moisture_degree), GroupDataDimension.GroupDimensionMoist));
        list.add(new TraceDimension(R.drawable.detection_color_degree_selector, getString(R.string.color_degree), GroupDataDimension.GroupDimensionPigment));
        list.add(new TraceDimension(R.drawable.detection_sensitivity_selector, getString(R.string.sensitivity), GroupDataDimension.GroupDimensionSensitive));
        list.add(new TraceDimension(R.drawable.detection_white_degree_selector, getString(R.string.white_degree), GroupDataDimension.GroupDimensionSkinColor));


        // Each button gets an equal share of the screen, for example 1080 / 6 = 180 px. The list
        // is never empty here, so the division is safe from zero.
        int width = AppUtils.getScreenWidth() / list.size();
        dimensionAdapter = new TraceDimensionAdapter(this, list, width);
        dimensionAdapter.setOnDimensionSelectedListener(new TraceDimensionListener(this));
        LinearLayoutManager liMag = new LinearLayoutManager(this);
        liMag.setOrientation(LinearLayoutManager.HORIZONTAL);

        traceRecyclerView.setLayoutManager(liMag);
        traceRecyclerView.setAdapter(dimensionAdapter);
    }

    private void initRecordLayout() {
        recordLayout = (RecordLayout) findViewById(R.id.record_layout);
    }


    /**
     * Entry to deleting the record at currentIndex. It needs network, a cached overall list and an
     * index in range; with 5 records, only 0 to 4 pass. Any failed check logs or toasts and stops.
     */
    final void loadCurrentRecord() {
        // 判断是否连接，否则无法删除
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }
        List<TrackScoreModel> trackScoreModels = listsByDimension.get(GroupDataDimension.GroupDimensionAll.getValue());
        if (trackScoreModels == null) {
            Logger.error(TAG, "trackScoreModels == null !");
            return;
        }
        // 越界判断
        if (currentIndex < 0 || currentIndex > trackScoreModels.size() - 1) {
            Logger.error(TAG, "index out of bound exception, currentSelectedIndex:" + currentIndex);
            return;
        }
        TrackScoreModel model = trackScoreModels.get(currentIndex);
        // 已上传的记录按服务器id查询
        if (model.getServerId() > 0) {
            if (dataSync == null) {
                dataSync = new TrackDataSync();
            }
            dataSync.queryRecord(model.getServerId(), new DelTrendCallback(this));
        } else {
            verifyCurrentTrack();
        }
    }

    /**
     * Hands trackId to the presenter with DeleteCurrentLogCallback. Before loadData has created
     * the presenter, nothing happens.
     */
    final void verifyCurrentTrack() {
        if (presenter != null) {
            presenter.verifyTrackId(trackId, new DeleteCurrentLogCallback(this));
        }
    }

    @Override
    protected void initListeners() {
        // Only 0 and 1 send an analytics event.
        fromType = getIntent().getIntExtra("from", 0);
        if (fromType == 0) {
            Analytics.trackEventByRegion(activity, "TestEveryWeek_LookSkinTrend_Click");
        } else if (fromType == 1) {
            Analytics.trackEventByRegion(activity, "mine_MySkinTrend_click");
        }
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        traceRecyclerView = (RecyclerView) findViewById(R.id.rv_trace);
        dimenLayout = (LinearLayout) findViewById(R.id.record_dimen_layout);
        deleteButton = (ImageButton) findViewById(R.id.btn_track_trash);
        overallScoreText = (TextView) findViewById(R.id.tv_overall_score);
        currentScoreText = (TextView) findViewById(R.id.tv_current_score);
        overallTraceText = (TextView) findViewById(R.id.tv_overall_trace);
        currentTraceText = (TextView) findViewById(R.id.tv_current_trace);
        dateTimeText = (TextView) findViewById(R.id.tv_date_time);
        labelLayout = (FlowLayout) findViewById(R.id.fl_label_layout);
        analysisText = (TextView) findViewById(R.id.tv_track_analysis);
        // The list must exist before initDimensions adds to it, and the views must be found before
        // initDimensions sets up traceRecyclerView.
        list = new ArrayList<>();
        contentLayout = (LinearLayout) findViewById(R.id.ll_data_content);
        titleBar.setTitleBarText(getString(R.string.skin_trace_title));
        chartLayout = findViewById(R.id.chart_layout);
        // GuideLayoutListener is called on the decor view's global layouts.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));

        initDimensions();
        initStateView();
        initRecordLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skin_detail_trace;
    }

    @Override
    protected void loadData() {
        // Resets to the overall dimension before fetching. showListContent files each result under
        // the dimension it was loaded for.
        if (presenter == null) {
            presenter = new TrackScorePresenter(this, this);
        }
        selectedDimension = GroupDataDimension.GroupDimensionAll;
        listsByDimension.clear();
        pointsByLine.clear();
        stylesByLine.clear();
        // Clears the selection of every dimension item. notifyDataSetChanged runs once per item,
        // inside the loop.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
                if (dimensionAdapter != null) {
                    dimensionAdapter.notifyDataSetChanged();
                }
            }
        }
        presenter.load(selectedDimension.getValue());
        // analyzeTrend reads this for its no-test, few-records and few-days texts.
        analysis = MirrorJsonUtil.loadTrendAnalysis(this);
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new FinishClickListener3(this));
        deleteButton.setOnClickListener(this);
        titleBar.setMenuOnClickListener(new RemindClickListener(this));
    }


    /**
     * On a cache miss, the presenter loads the dimension and the chart redraws later in
     * showListContent. On a hit, the chart and scores redraw at once against the cached overall
     * list. The adapter is refreshed in both cases; the first parameter is not read.
     */
    void selectDimension(GroupDataDimension dimen, boolean first) {
        if (selectedDimension == dimen) {
            return;
        }
        selectedDimension = dimen;
        List<TrackScoreModel> models = listsByDimension.get(dimen.getValue());
        if (models == null) {
            presenter.load(selectedDimension.getValue());
        }
        if (models != null) {
            List<TrackScoreModel> models2 = listsByDimension.get(GroupDataDimension.GroupDimensionAll.getValue());
            showChart(models, models2);
            updateScores(selectedDimension, currentIndex);
        }
        dimensionAdapter.notifyDataSetChanged();
    }

    private void showChart(List<TrackScoreModel> validModels, List<TrackScoreModel> allModels) {
        if (validModels == null || validModels.size() == 0) {
            Logger.error(TAG, "null scoreModeList ");
            return;
        }
        List<PointData> validPoint = toPointData(validModels);


        ChartStyle validProp = new ChartStyle();
        validProp.spacing = PxUtil.dpToPx(3);
        validProp.padding = PxUtil.dpToPx(5);
        pointsByLine.put(0, validPoint);
        validProp.startX = primaryColor;
        // The main line uses a 6 px stroke. Its fill paint is switched to FILL_AND_STROKE, since
        // createPaint always returns a stroke-only paint.
        validProp.linePaint = createPaint(primaryColor, 6);
        validProp.values = new int[]{primaryColor, gridColor};
        validProp.fillPaint = createPaint(primaryColor, 3);
        validProp.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        validProp.startY = primaryColor;
        stylesByLine.put(0, validProp);


        // The old comparison line is removed first, so it cannot stay on screen when the new lists
        // do not qualify.
        pointsByLine.remove(1);
        stylesByLine.remove(1);
        if (allModels != null && allModels.size() == validModels.size()) {
            List<PointData> allpoint = toPointData(allModels);
            ChartStyle itemInvalidProp = new ChartStyle();
            itemInvalidProp.spacing = PxUtil.dpToPx(3);
            itemInvalidProp.padding = PxUtil.dpToPx(5);
            pointsByLine.put(1, allpoint);
            itemInvalidProp.startX = lightColor;
            itemInvalidProp.linePaint = createPaint(lightColor, 6);
            itemInvalidProp.fillPaint = createPaint(lightColor, 3);
            itemInvalidProp.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            itemInvalidProp.startY = lightColor;
            stylesByLine.put(1, itemInvalidProp);
        }


        recordLayout.setupLines(pointsByLine.get(0).size(), chartWidth);
        recordLayout.getRecordLineView().setData(pointsByLine, stylesByLine);
        recordLayout.setOnFlingListener(new TracePointListener(this));

        // Posted 200 ms later on the line view, after the new data has been set.
        ScrollToEndRunnable shotPointRunnable = new ScrollToEndRunnable(this);
        recordLayout.getRecordLineView().postDelayed(shotPointRunnable, 200);
    }


    /**
     * 生成画笔
     */
    private Paint createPaint(int color, int thick) {
        // Returns an anti-aliased stroke paint of the given colour and width in pixels.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeWidth(thick);

        //抗锯齿
        paint.setAntiAlias(true);
        //画笔的颜色
        paint.setColor(color);

        paint.setStyle(Paint.Style.STROKE);

        return paint;
    }

    /**
     * Maps each record to a point with the record's score as y, and a label taken from the date:
     * the part after the first "-", with the remaining dashes turned into "/". For example,
     * "ab-cd-ef" gives "cd/ef". A null list gives an empty list.
     */
    private List<PointData> toPointData(List<TrackScoreModel> scoreModels) {
        List<PointData> list = new ArrayList<>();
        if (scoreModels == null) {
            return list;
        }
        for (int i = 0; i < scoreModels.size(); i++) {
            ScoreMode mode = scoreModels.get(i);
            PointData tem = new PointData(0, 0);
            String label = mode.getDate();
            if (!TextUtils.isEmpty(label)) {
                int index = label.indexOf("-");
                index++;
                // With no dash, index becomes 0 and the label is kept whole. With a trailing dash,
                // index equals the length and no cut is made, so "ab-" becomes "ab/".
                if (index >= 0 && index < label.length()) {
                    label = label.substring(index);
                }
                label = label.replace("-", "/");

            }
            tem.xVal = label;
            tem.yVal = mode.getScore();
            list.add(tem);
        }
        return list;
    }


    /**
     * 显示分数等信息（index小于0表示最后一个）
     */
    void updateScores(GroupDataDimension dimension, int index) {
        if (dimension == null) {
            return;
        }
        TrackScoreModel totalModel = null;
        boolean totalInValid = true;

        // The overall record is looked up first. If index was negative, it is replaced by that
        // list's last position, and the dimension lookup below reuses the same position. For
        // example, -1 with 5 overall records gives index 4.
        List<TrackScoreModel> models = listsByDimension.get(GroupDataDimension.GroupDimensionAll.getValue());
        //总分
        if (models != null && models.size() > index) {
            // An empty list passes the size check with -1, but index stays -1 and the index >= 0
            // check stops it.
            if (index < 0) {
                index = models.size() - 1;
            }
            if (index >= 0) {
                totalModel = models.get(index);
                if (totalModel != null) {
                    totalInValid = false;
                    overallScoreText.setText(getString(R.string.main_cur_test_score) + "：" + totalModel.getScore() + getString(R.string.score_grade));
                    overallTraceText.setVisibility(View.VISIBLE);

                    trackDate = totalModel.getDate2();
                    if(trackDate.startsWith("0")){
                        trackDate = trackDate.substring(1);
                    }
                    dateTimeText.setText(totalModel.getDate2());
                    // trackId comes from the overall record and is overwritten below by the
                    // dimension record's date when one is found.
                    trackId = totalModel.getDate();
                }
            }
        }
        boolean invalid = true;
        if (dimension != GroupDataDimension.GroupDimensionAll) {
            models = listsByDimension.get(dimension.getValue());
            if (models != null && models.size() > index) {
                if (index < 0) {
                    index = models.size() - 1;
                }
                if (index >= 0) {
                    TrackScoreModel model = models.get(index);
                    if (model != null) {
                        invalid = false;
                        String dimenName = DimensionNames.getDimensionString(selectedDimension);
                        currentScoreText.setText(dimenName + getString(R.string.track_grade) + "：" + model.getScore() + getString(R.string.score_grade));
                        overallTraceText.setText(dimenName + getString(R.string.det_trace_item));
                        currentTraceText.setText(R.string.det_trace_overall);
                        overallTraceText.setVisibility(View.VISIBLE);
                        currentTraceText.setVisibility(View.VISIBLE);
                        trackId = model.getDate();
                    }
                }
            }
        }
        // If either record was found, content is shown and labels are drawn from the overall
        // record. A null overall record only clears the labels.
        if (!invalid || !totalInValid) {
            stateView.showContent();
            showLabels(totalModel);

        }
    }


    /**
     * Adds one white-text chip, 25 dp high with 8 dp side margins and 3 dp vertical margins. Good
     * labels get the finish-button background; bad labels get the negative background.
     */
    private void addLabel(LayoutInflater inflater, ViewGroup layout, String text, boolean good) {
        TextView textView = (TextView) inflater.inflate(R.layout.item_textview, null);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(25));
        params.leftMargin = AppUtils.dpToPx(8);
        params.rightMargin = AppUtils.dpToPx(8);
        params.topMargin = AppUtils.dpToPx(3);
        params.bottomMargin = AppUtils.dpToPx(3);
        textView.setText(text);
        textView.setClickable(false);
        if (good) {
            textView.setBackgroundResource(R.drawable.detection_finish_btn);
            textView.setTextColor(Color.WHITE);

        } else {
            textView.setBackgroundResource(R.drawable.button_negative_selected);
            textView.setTextColor(Color.WHITE);
        }
        layout.addView(textView, params);
    }

    private void showLabels(TrackScoreModel scoreModel) {
        // 添加label
        labelLayout.removeAllViews();
        if (scoreModel != null) {
            LayoutInflater inflater = getLayoutInflater();
            List<String> lables = scoreModel.getLabelGood();
            // Over 39 good labels are cut to the first 13, and 39 or fewer are all kept. Bad
            // labels follow the same pattern: over 10 keep the first 4.
            if (lables.size() > 39) {
                lables = lables.subList(0, 13);
            }
            for (String text : lables) {
                addLabel(inflater, labelLayout, text, true);
            }
            lables = scoreModel.getLabelBad();
            if (lables.size() > 10) {
                lables = lables.subList(0, 4);
            }
            for (String text : lables) {
                addLabel(inflater, labelLayout, text, false);
            }

        }
    }


    /**
     * Picks the analysis text from the overall list only. A missing or empty list posts code 0
     * with the no-test text. Fewer than 4 records post code 3 with the record count formatted in,
     * for example 2 for two records.
     */
    private void analyzeTrend(SparseArray<List<TrackScoreModel>> totalMap) {
        List<TrackScoreModel> testList = totalMap.get(GroupDataDimension.GroupDimensionAll.getValue());
        if (testList != null && testList.size() > 0) {

            if (testList.size() < 4) {
                String text = String.format(Locale.CHINA, analysis.getOther().no_time, testList.size());
                handler.obtainMessage(3, text).sendToTarget();
                return;
            }
            String indexDate = testList.get(0).getDate();
            String lastDate = testList.get(testList.size() - 1).getDate();
            // Days between the first and last record dates. 28 or more gives the full analysis as
            // code 4, using a freshly loaded analysis text set. Otherwise code 1 shows 28 - days;
            // for example 3 gives 25.
            int days = DateUtils.daysBetween(indexDate, lastDate);
            if (days >= 28) {
                // This local analysis object shadows the field and is loaded fresh for the full
                // analysis.
                MirrorTrendAnalysis analysis = MirrorJsonUtil.loadTrendAnalysis(this);
                long start = System.currentTimeMillis();
                TrendAnalyzer analyzer = new TrendAnalyzer();
                // The summary is built from every cached dimension list, not only the overall one.
                TrendAnalyzer.ScoreResult scoreResult = analyzer.summarize(totalMap);
                long end = System.currentTimeMillis();
                String messgae = analysis.analysis(scoreResult);
                handler.obtainMessage(4, messgae).sendToTarget();
            } else {
                String text = String.format(analysis.getOther().no_date, 28 - days);
                handler.obtainMessage(1, text).sendToTarget();
            }
        } else {
            String text = analysis.getOther().no_test;
            handler.obtainMessage(0, text).sendToTarget();
        }

    }


    public void deleteRefresh(List<String> trackIds) {
    }
}
