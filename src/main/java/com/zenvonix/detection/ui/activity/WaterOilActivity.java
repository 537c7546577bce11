/*
 * Records water and oil readings for each face part and turns them into one saved moisture result.
 * Tapping a part on the head view selects or creates a pager page and a matching indicator dot.
 * recordWaterOil stores readings in partRowModes, which is handed to the pager adapter, and
 * refreshPlaceState commits the part to its own page. The next button folds all parts into a
 * DetDataSectionMode, saves it as a TestRecord and schedules a reset. pointItems, pointViews,
 * placeIndexMap and pointCount must stay in step, because page indexes, dot indexes and map values
 * all refer to the same positions.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.ResultScoreAnalysis;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.detection.result.adapter.PlacePagerAdapter;
import com.zenvonix.detection.ui.view.HeadView;
import com.zenvonix.detection.ui.view.ScrollPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaterOilActivity extends CommonActivity implements
        HeadView.HeadClickListener, View.OnClickListener {

    protected Button nextButton;
    protected Button connectButton;
    protected HeadView headView;
    protected TitleBar titleBar;
    protected TextView tipsText;
    protected View offlineLayout;
    protected boolean isTesting;
    /**
     * refreshPlaceState checks these two counts; a positive value in either lets the current part
     * be committed.
     */
    protected int oilRowCount;
    protected int waterRowCount;
    protected TestDeviceType deviceType;
    public static final int MSG_SHOW_TEST_VERIFY = 1;
    public static final int MSG_SHOW_TEST_ANIMATION = 2;
    private static final String TAG = "WaterOilActivity";
    /**
     * Combines the per-part readings into the overall water and oil values in buildSectionMode.
     */
    private ResultScoreAnalysis scoreAnalysis = new ResultScoreAnalysis();
    /**
     * Number of pages committed to parts. After initListeners it stays equal to pointItems.size()
     * - 1, so it is also the index of the trailing open page.
     */
    int pointCount;
    TestPartType currentPart = TestPartType.TestPartTypeUnknown;
    private ArrayList<ImageView> pointViews;
    boolean nextEnabled;
    private ImageView pointView;
    /**
     * Code of the last part whose readings were committed; it starts at -1, so the first commit
     * always counts as a change of part.
     */
    int lastPlace = -1;
    /**
     * Pager pages; the last entry is the open page, which shows any part that has no page of its
     * own.
     */
    protected ArrayList<PlacePagerAdapter.PlaceItem> pointItems = new ArrayList<>();
    private SparseArray<Integer> placeIndexes = new SparseArray<>();
    private List<List<DataRowMode>> rowGroups = new ArrayList<>();
    /**
     * Maps a TestPartType code to the index of that part's committed page; a missing entry means
     * the part has none yet.
     */
    protected SparseArray<Integer> placeIndexMap = new SparseArray<>();
    protected PlacePagerAdapter pointAdapter = null;

    ScrollPager pager;
    String placeName = "";
    int lastPosition;
    ViewGroup pointLayout;
    /**
     * Readings per part: the outer key is the TestPartType code and the inner key is the
     * ChildDataDimension code.
     */
    SparseArray<SparseArray<DataRowMode>> partRowModes;
    /**
     * Cleared once pointItems reaches five entries; after that no further part is mapped to a
     * page.
     */
    boolean canAddPoint = true;
    protected boolean connected = false;
    protected Handler mHandler = new Handler(new WaterOilMessageHandler(this));

    @Override
    protected void initListeners() {
        pointCount = 0;
        // The screen starts with a single page labelled unconnected, which becomes the first open
        // page.
        pointItems.add(new PlacePagerAdapter.PlaceItem(
                getString(R.string.water_oil_unconnect)));
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        connectButton = (Button) findViewById(R.id.connect_btn);
        nextButton = (Button) findViewById(R.id.next_btn);
        offlineLayout = findViewById(R.id.ble_offline_layout);
        offlineLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // With no device type set, or any other type, the button keeps its layout text.
        if (deviceType == TestDeviceType.TestDeviceTypeMizi) {
            nextButton.setText(R.string.mizi_test_next);
        } else if (deviceType == TestDeviceType.TestDeviceTypeMoist) {
            nextButton.setText(R.string.moist_test_spary_water);
        }
        tipsText = (TextView) findViewById(R.id.tv_tips);
        pager = (ScrollPager) findViewById(R.id.pager);
        partRowModes = new SparseArray<>();
        // The adapter is given pointItems and partRowModes, the collections that this class
        // updates as parts are tested.
        pointAdapter = new PlacePagerAdapter(pointItems, pager, partRowModes);
        pager.setPageChangeListener(new WaterOilPageSelectedListener(this));
        headView = (HeadView) findViewById(R.id.head_view);
        // initPointViews must run before initHeadView, because selecting the forehead goes through
        // onClick(TestPartType), which uses pointLayout and pointViews.
        initPointViews();
        initHeadView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_mizi_water_oily;
    }

    private void addPointView() {
        // Builds a 4 dp dot with 4 dp side margins and records it in pointViews but does not
        // attach it; addPointAt attaches the most recent dot.
        pointView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(4.0F),
                AppUtils.dpToPx(4.0F));
        params.leftMargin = AppUtils.dpToPx(4.0F);
        params.rightMargin = AppUtils.dpToPx(4.0F);
        pointView.setLayoutParams(params);
        pointViews.add(pointView);
        pointView.setBackgroundResource(R.drawable.shape_banner_point_sel);
    }

    private void addPointAt(int count) {
        // Attaches the pending dot only while fewer dots are on screen than have been created, so
        // repeated calls do not add the same view twice.
        if (pointLayout.getChildCount() < pointViews.size()) {
            pointLayout.addView(pointView);
        }
        highlightPointView(count);
    }

    /**
     * Creates one indicator dot per pager item.
     */
    final void initPointViews() {
        pointLayout = (ViewGroup) findViewById(R.id.water_oil_point_layout);
        pointViews = new ArrayList<>();
        // Called from initListeners while pointItems holds only the initial page, so this creates
        // and selects one dot.
        for (int i = 0; i < pointItems.size(); i++) {
            addPointView();
            addPointAt(i);
        }
    }

    @Override
    protected void initData2() {
        headView.setClickListener(this);
    }

    protected void connectSuccess() {
        connected = true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(TestPartType type) {
        currentPart = type;
        pager.setScrollable(true);
        int position;
        // A null or -1 index means the part has no committed page yet.
        Integer mapIndex = placeIndexMap.get(type.getCode());
        // Parts not listed here keep the previous placeName.
        switch (type) {
            case TestPartTypeForeHead:
                placeName = getString(R.string.head_forehead);
                Logger.logError("PLACE_FOREHEAD");
                break;
            case TestPartTypeCheek:
                placeName = getString(R.string.head_face);
                Logger.error(TAG, "PLACE_RIGHT_CHEEK");
                break;
            case TestPartTypeNose:
                placeName = getString(R.string.head_nose);
                Logger.logError("PLACE_NOSE");
                break;
            case TestPartTypeChin:
                placeName = getString(R.string.head_chin);
                Logger.logError("PLACE_CHIN");
                break;
            case TestPartTypeEye:
                placeName = getString(R.string.head_eyes);
                Logger.logError("PLACE_EYE");
                break;
        }
        Logger.error(TAG, "type = " + type);
        if (mapIndex == null || mapIndex == -1) {
            // No page yet for this part: reuse the last page for it
            position = pointItems.size() - 1;
            Logger.error(TAG, "else=" + position);
            Logger.error(TAG, "placeIndex=" + pointCount);
            // The open page takes this part's name. Example: with pages [forehead, open] and
            // pointCount 1, choosing the cheek renames page 1 and attaches the second dot.
            pointItems.get(position).name = placeName;
            // addPointAt(pointCount) attaches the dot that refreshPlaceState created for the new
            // page and highlights it.
            if (pointCount <= 5) {
                Logger.error(TAG, "addPointView" + pointCount);
                pointAdapter.ensurePageAdded();
                addPointAt(pointCount);
            }
            pointAdapter.bindPage(position);
            pager.scrollToPage(position);
        } else {
            position = mapIndex;
            pager.scrollToPage(position);
        }
        highlightPointView(position);
        // refreshPlaceState uses lastPosition to tell whether the page now shown is already
        // committed to a part.
        lastPosition = position;
    }

    @Override
    public void onClick(View v) {
        v.getId();
        int ble_offline_layout = R.id.ble_offline_layout;
        if (v.getId() == R.id.next_btn) {
            Logger.logError(getClass().getSimpleName());
            // With no recorded part, a toast is shown and nothing is saved.
            if (partRowModes.size() > 0) {
                DetDataSectionMode section = buildSectionMode(partRowModes);
                // Only the Mizi device opens SingleResultActivity; every device type saves the
                // record.
                if (deviceType == TestDeviceType.TestDeviceTypeMizi) {
                    Intent intent = new Intent(this, SingleResultActivity.class);
                    intent.putExtra("dimensions", GroupDataDimension.GroupDimensionMoist.getCode());
                    intent.putExtra("sectionMode", section);
                    intent.putExtra("test_type", TestDeviceType.TestDeviceTypeMizi.getCode());
                    intent.putExtra("type", 5);
                    startActivity(intent);
                }
                Analytics.trackEvent(this, "SmartSkin_Analyzer_result");
                List<DetDataSectionMode> datas = new ArrayList<>();
                datas.add(section);
                TestRecord testRecord = new TestRecord();
                testRecord.setRecordList(datas);
                TestRecordDao.getInstance().saveRecord(testRecord);
                // The reset is scheduled only after the result screen has been started and the
                // record saved.
                scheduleNextStep();
            } else {
                AppUtils.showToastByResId(R.string.common_no_test);
            }
        }
        v.getId();
        int tv_title_bar_right = R.id.tv_title_bar_right;
    }

    protected void initEmpty() {
        connected = false;
    }

    protected void scheduleNextStep() {
        // Posts ResetWaterOilStateTask with a 200 ms delay on a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new ResetWaterOilStateTask(this), 200);
    }

    protected void refreshPlaceState() {
        int place = currentPart.getCode();
        Logger.error(TAG, "place=" + place);
        // A part is committed only once readings exist, and the next button is enabled at the same
        // point.
        if (waterRowCount > 0 || oilRowCount > 0) {
            nextEnabled = true;
            nextButton.setEnabled(nextEnabled);
            // A value of -1 means the page being viewed is not committed to any part, so it is the
            // open page.
            int indexKey = valueToKey(placeIndexMap, lastPosition);
            if (lastPlace != place) {
                if (pointCount < 5) {
                    if (indexKey == -1) {
                        if (canAddPoint) {
                            // The part takes index pointCount, which is the open page's index; the
                            // insertion below then pushes the open page one slot further on.
                            placeIndexMap.put(place, pointCount);
                        }
                        // Worked case: there is one page at the start, so the first four parts
                        // each insert a page (sizes 2 to 5). The fifth part is mapped to the open
                        // page at index 4, and canAddPoint is cleared instead of inserting.
                        if (pointItems.size() >= 5) {
                            canAddPoint = false;
                        } else {
                            addPointView();
                            pointItems.add(pointCount, new PlacePagerAdapter.PlaceItem(placeName));
                            pointCount++;
                        }
                    }
                }
            }
            lastPlace = place;
        }
        Integer place2 = placeIndexMap.get(place);
        Logger.info(TAG, "indexs = " + placeIndexMap);
        Logger.info(TAG, "position = " + place2);
        // Rebinds the part's committed page if it has one; a part not yet committed is left alone.
        if (place2 != null) {
            pointAdapter.bindPage(place2);
        }
    }

    public int getWater(SparseArray<DataRowMode> rowModes) {
        return valueOfRow(rowModes, 0);
    }

    public int getOil(SparseArray<DataRowMode> rowModes) {
        return valueOfRow(rowModes, 1);
    }

    private int valueOfRow(SparseArray<DataRowMode> rowModes, int position) {
        // Positions 0 and 1 follow SparseArray key order, so water and oil are told apart by the
        // order of their dimension codes; a missing part, or one with fewer than two rows, reads
        // as 0.
        return rowModes != null && rowModes.size() >= 2 ? rowModes.valueAt(position).getValue() : 0;
    }

    final void recordWaterOil(SparseArray<DataRowMode> rowModes, int water, int oil) {
        // The part's row map is created and registered on first use; later calls overwrite both
        // rows, so a re-measured part keeps only its latest pair.
        if (rowModes == null) {
            rowModes = new SparseArray<>();
            partRowModes.put(currentPart.getCode(), rowModes);
        }
        DataRowMode mData = new DataRowMode(ChildDataDimension.ChildDimensionWater, water);
        DataRowMode oData = new DataRowMode(ChildDataDimension.ChildDimensionOil, oil);
        rowModes.put(mData.getDataDimension().getCode(), mData);
        rowModes.put(oData.getDataDimension().getCode(), oData);
        com.zenvonix.cblib.common.utils.AudioVibrateUtil.vibrate();
    }

    protected DetDataSectionMode buildSectionMode(SparseArray<SparseArray<DataRowMode>> partRowModes) {

        // Each part missing from partRowModes contributes 0 water and 0 oil.
        SparseArray<DataRowMode> rowModes = partRowModes.get(TestPartType.TestPartTypeForeHead.getCode());
        int fw = getWater(rowModes);
        int fo = getOil(rowModes);

        rowModes = partRowModes.get(TestPartType.TestPartTypeCheek.getCode());
        int cw = getWater(rowModes);
        int co = getOil(rowModes);

        rowModes = partRowModes.get(TestPartType.TestPartTypeNose.getCode());
        int nw = getWater(rowModes);
        int no = getOil(rowModes);

        rowModes = partRowModes.get(TestPartType.TestPartTypeEye.getCode());
        int ew = getWater(rowModes);
        int eo = getOil(rowModes);

        rowModes = partRowModes.get(TestPartType.TestPartTypeChin.getCode());
        int chw = getWater(rowModes);
        int cho = getOil(rowModes);

        // compreWeight takes the parts in the order forehead, nose, cheek, eye, chin, which
        // differs from the order in which they are read above.
        int water = scoreAnalysis.compreWeight(fw, nw, cw, ew, chw);
        int oil = scoreAnalysis.compreWeight(fo, no, co, eo, cho);

        // The same date is set on both rows and on the section.
        Date date = DetDataSectionMode.currentDate();
        DataRowMode waterRowMode = new DataRowMode(ChildDataDimension.ChildDimensionWater, water);
        waterRowMode.setTestDate(date);
        DataRowMode oilRowMode = new DataRowMode(ChildDataDimension.ChildDimensionOil, oil);
        oilRowMode.setTestDate(date);
        DetDataSectionMode sectionMode = new DetDataSectionMode(GroupDataDimension.GroupDimensionMoist, deviceType);
        sectionMode.setTestDate(date);
        SparseArray<DataRowMode> rowMode = new SparseArray<DataRowMode>();
        rowMode.put(waterRowMode.getDataDimension().getCode(), waterRowMode);
        rowMode.put(oilRowMode.getDataDimension().getCode(), oilRowMode);
        sectionMode.setRowModes(rowMode);

        // The section score is computed from the two rows' scores, not from the raw water and oil
        // values.
        int score = new ResultScoreAnalysis().calculateWaterOilScoreWith(waterRowMode.getScore(), oilRowMode.getScore());
        sectionMode.setScore(score);

        return sectionMode;
    }

    /**
     * Returns the first key mapped to the given value, or -1 if there is none.
     */
    public int valueToKey(SparseArray<Integer> intMap, int value) {
        int index = -1;
        // Keys are scanned in ascending order, so when two parts share a value the smaller code is
        // returned.
        for (int i = 0; i < intMap.size(); i++) {
            index = intMap.keyAt(i);
            if (value == intMap.valueAt(i)) {
                return index;
            }
        }
        return -1;
    }

    final void initHeadView() {
        // Selects the forehead on screen and then runs the same path as a user tap, so the first
        // page is set up for the forehead.
        headView.selectForehead();
        onClick(TestPartType.TestPartTypeForeHead);
    }


    final void highlightPointView(int selectPos) {
        // A selectPos outside the list leaves every dot unselected; for example, with three dots
        // and selectPos 3, all three get shape_banner_point.
        for (int i = 0; i < pointViews.size(); i++) {
            if (pointViews.get(i) != null && selectPos == i) {
                Logger.info(
                        TAG,
                        "selectedPointView imageViews.get(i) = "
                                + pointViews.get(i) + "i = " + i + ",index = "
                                + selectPos + "," + "true");
                pointViews.get(i).setBackgroundResource(
                        R.drawable.shape_banner_point_sel);
            } else {
                Logger.info(
                        TAG,
                        "selectedPointView imageViews.get(i) = "
                                + pointViews.get(i) + "i = " + i + ",index = "
                                + selectPos + "," + "false");
                pointViews.get(i).setBackgroundResource(
                        R.drawable.shape_banner_point);
            }
        }
    }

}
