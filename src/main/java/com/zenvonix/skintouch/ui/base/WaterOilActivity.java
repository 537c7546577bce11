/*
 * Displays water and oil skin test results as pages, one per measured face part, with a trailing
 * placeholder page and a row of indicator dots. Tapping a part on the head view selects that
 * part's page, or retitles the trailing page for it. refreshPartState binds a part to a page once
 * any water or oil result exists, inserting a new page before the trailing page. The pages, dots,
 * partPositions and placeIndex shift together and must stay in step. Next merges the stored
 * per-part rows into one section, opens a result screen chosen by device type, saves and uploads
 * it, then schedules a reset.
 */
package com.zenvonix.skintouch.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.cache.UploadDataBuilder;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.manager.DeviceManager;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.HeadView;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.ScrollPager;
import com.zenvonix.skintouch.ui.devices.common.PageAdapter;
import com.zenvonix.skintouch.ui.devices.moist.MoistAnalysisActivity;
import com.zenvonix.skintouch.ui.devices.result.SingleResultActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.zenvonix.detection.model.ResultScoreAnalysis;

public class WaterOilActivity extends BaseActivity implements View.OnClickListener, HeadView.OnPartClickListener{

    public static final int MSG_SHOW_TEST_VERIFY = 1;
    public static final int MSG_SHOW_TEST_ANIMATION = 2;
    static final String LOG_TAG = WaterOilActivity.class.getSimpleName();

    ScrollPager scrollPager;

    ViewGroup pointLayout;
    ArrayList<ImageView> pointViews;
    private ImageView pointView;

    /**
     * Index of the page currently shown; refreshPartState looks up which part, if any, already
     * owns this page.
     */
    int currentPosition;
    /**
     * Number of part pages inserted so far, which is also the insertion index for the next one,
     * placed ahead of the trailing page.
     */
    int placeIndex;
    /**
     * Part value seen on the last refreshPartState call that had results, so the same part is not
     * given a second page.
     */
    int lastPlace;
    boolean nextEnabled;
    /**
     * Outer key is a part value; each inner array is read by position, with 0 as water and 1 as
     * oil.
     */
    SparseArray<SparseArray<DataRowMode>> rowModesByPart;//保存测试数据
    protected ItemTitlebar titleBar;
    protected View bleOfflineLayout;
    protected Button connectButton;
    protected TextView tipsView;
    protected Button nextButton;
    protected HeadView headView;
    public boolean dataLoaded;
    protected int waterResultCount;//water的个数
    protected int oilResultCount;//oil的个数
    protected TestDeviceType deviceType;//设备型号
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private ResultScoreAnalysis scoreCalculator = new ResultScoreAnalysis();//评分类
    protected ArrayList<PageAdapter.PageItem> pageItems = new ArrayList<>();
    private SparseArray<Integer> indexMap = new SparseArray<>();
    private List<List<DataRowMode>> rowGroups = new ArrayList<>();
    /**
     * Maps a part value to the index of its page; a part has no entry until refreshPartState binds
     * it.
     */
    protected SparseArray<Integer> partPositions = new SparseArray<>();
    protected PageAdapter pagerAdapter = null;
    TestPartType currentPart = TestPartType.TestPartTypeUnknown;
    /**
     * Turns false once five pages exist, after which later parts get no page mapping.
     */
    boolean canAddPoint = true;
    String currentPartName = "";
    protected boolean pagerLocked = false;

    public Handler handler = new Handler(new MessageCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE, "wakeLock");

        setContentView(R.layout.fm_mizi_water_oily);
        // Must run before setupViews, because initView hands this map to the PageAdapter, which
        // keeps that reference.
        initRowMap();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initRowMap() {
        rowModesByPart = new SparseArray<>();
    }

    void setupViews() {
        initView();
        headView.setClickListener(this);

    }

    /*通过value获取key*/
    public int valueToKey(SparseArray<Integer> sparseArray,int value){
        // Linear scan that returns the first key whose value equals the argument, or -1 if none
        // does; values are unboxed for the comparison. For {2:0, 4:1} and value 1 the result is 4.
        for(int i=0;i<sparseArray.size();i++){
            int key = sparseArray.keyAt(i);
            if(value==sparseArray.valueAt(i)){
                return key;
            }
        }
        return -1;
    }

    @Override
    protected void initView() {
        placeIndex = 0;
        // Starts with one placeholder page, so pageItems.size() is 1 before any part is tested.
        pageItems.add(new PageAdapter.PageItem(getString(R.string.water_oil_unconnect)));
        titleBar = (ItemTitlebar) findViewById(R.id.title_bar);
        connectButton = (Button) findViewById(R.id.connect_btn);
        nextButton = (Button) findViewById(R.id.next_btn);
        bleOfflineLayout = findViewById(R.id.ble_offline_layout);
        bleOfflineLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        if (deviceType == TestDeviceType.TestDeviceTypeMizi) {
            nextButton.setText(R.string.mizi_test_next);
        } else if (deviceType == TestDeviceType.TestDeviceTypeMoist) {
            nextButton.setText(R.string.moist_test_spary_water);
        }
        tipsView = (TextView) findViewById(R.id.tv_tips);
        scrollPager = (ScrollPager) findViewById(R.id.pager);
        // The adapter shares pageItems and rowModesByPart, so later changes to them show after a
        // refresh call.
        pagerAdapter = new PageAdapter(this.pageItems, scrollPager, rowModesByPart);
        scrollPager.setAdapter(pagerAdapter);
        scrollPager.setPageChangeListener(new PageChangeHandler(this));
        headView= (HeadView) findViewById(R.id.head_view);
        // Dots must exist before resetToForehead, because its onClick call selects a dot by index.
        createPointViews();
        resetToForehead();
    }

    /**
     * 为每个页面创建指示点
     */
    private void createPointViews(){
        pointLayout = (ViewGroup) findViewById(R.id.water_oil_point_layout);
        pointViews=new ArrayList<>();
        // One dot per page, which is a single dot at start-up.
        for(int i=0;i<pageItems.size();i++){
            addPointImageView();
            addPointView(i);
        }

    }

    private void addPointImageView(){
        pointView= new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dpToPx(4.0F), UiUtils.dpToPx(4.0F));
        layoutParams.leftMargin = UiUtils.dpToPx(4.0F);
        layoutParams.rightMargin = UiUtils.dpToPx(4.0F);
        pointView.setLayoutParams(layoutParams);
        pointViews.add(pointView);
        pointView.setBackgroundResource(R.drawable.shape_banner_point_sel);
    }

    private void addPointView(int index){
            // Adds only the most recently created pointView, and only while the layout holds fewer
            // dots than the list, so repeat calls add nothing.
            if(pointLayout.getChildCount()<pointViews.size()){
                pointLayout.addView(pointView);
            }
        selectPointView(index);
    }

    final void selectPointView(final  int index){
        for(int i=0;i<pointViews.size();i++){
            // An index with no dot leaves every dot unselected.
            if(pointViews.get(i)!=null&&index==i){
                Logger.info(LOG_TAG, "selectedPointView imageViews.get(i) = " + pointViews.get(i)+"i = "+i+",index = "+index+",true");
                pointViews.get(i).setBackgroundResource(R.drawable.shape_banner_point_sel);
            }else{
                Logger.info(LOG_TAG, "selectedPointView imageViews.get(i) = " + pointViews.get(i)+"i = "+i+",index = "+index+",false");
                pointViews.get(i).setBackgroundResource(R.drawable.shape_banner_point);
            }
        }
    }

    private void resetToForehead(){
        headView.selectForehead();
        onClick(TestPartType.TestPartTypeForeHead);
    }

    protected void scheduleReset() {
        Handler handler=new Handler();
        // Runs ResetTask after a 200 ms delay, giving the result screen started just before time
        // to open first.
        handler.postDelayed(new ResetTask(this), 200);
    }

    /**
     * 身体的部位被点击
     * @param type
     */
    @Override
    public void onClick(TestPartType type) {
        currentPart = type;
        scrollPager.setScrollable(true);
        // Null means the part has no page yet.
        Integer index = partPositions.get(type.getValue());
        switch (type) {
            case TestPartTypeForeHead:
                currentPartName = getString(R.string.head_forehead);
                Logger.info(LOG_TAG, "PLACE_FOREHEAD");
                break;
            case TestPartTypeCheek:
                currentPartName = getString(R.string.head_face);
                Logger.debug(LOG_TAG, "PLACE_RIGHT_CHEEK");
                break;
            case TestPartTypeNose:
                currentPartName = getString(R.string.head_nose);
                Logger.info(LOG_TAG, "PLACE_NOSE");
                break;
            case TestPartTypeChin:
                currentPartName = getString(R.string.head_chin);
                Logger.info(LOG_TAG, "PLACE_CHIN");
                break;
            case TestPartTypeEye:
                currentPartName = getString(R.string.head_eyes);
                Logger.info(LOG_TAG, "PLACE_EYE");
                break;
            default:
                break;
        }
        Logger.debug(LOG_TAG, "type = " + type);

        // With no page for the part, the trailing page takes its name. At start-up, tapping
        // forehead gives index 0, retitles the placeholder, finds the layout already holding one
        // dot, and refreshes page 0.
        if (index == null || index==-1) {
            index = pageItems.size()-1;
            Logger.debug(LOG_TAG,"else="+index);
            Logger.debug(LOG_TAG,"placeIndex="+placeIndex);
            pageItems.get(index).title=currentPartName;
            int pos = index;
            // Once placeIndex exceeds 5, no further pages are rebuilt and no dots are added.
            if(placeIndex<=5){
                Logger.debug(LOG_TAG,"addPointView"+placeIndex);
                pagerAdapter.refreshPages();
                addPointView(placeIndex);
            }
            pagerAdapter.refreshPage(pos);
            scrollPager.scrollToPage(pos);
        } else {
            scrollPager.scrollToPage(index);
        }
        selectPointView(index);
        currentPosition=index;

    }

    protected void refreshPartState() {
        int place = currentPart.getValue();
        Logger.debug(LOG_TAG, "place=" + place);

        // Nothing is bound until the current part has at least one water or oil result.
        if (waterResultCount > 0 || oilResultCount > 0) {
            nextEnabled = true;
            nextButton.setEnabled(nextEnabled);
            int index=valueToKey(partPositions,currentPosition);
            // A page is bound only when the part differs from the last one, fewer than five pages
            // were inserted, and no part owns the current page. After the forehead trace above,
            // this stores forehead at 0, inserts a page titled for it at 0 and sets placeIndex to
            // 1. The next new part then lands on index 1, the trailing page, and addPointView(1)
            // attaches the new dot.
            if (lastPlace != place&&placeIndex<5&& index==-1) {
                if (canAddPoint) {
                    // The mapping is stored even on the call that then finds five pages and clears
                    // canAddPoint.
                    partPositions.put(place, placeIndex);
                }

                if (pageItems.size() >= 5){
                    canAddPoint = false;
                }else {
                    // Creates the dot only; addPointView attaches it when the next part claims the
                    // trailing page.
                    addPointImageView();
                    pageItems.add(placeIndex, new PageAdapter.PageItem(currentPartName));
                    placeIndex++;
                }
             }
            lastPlace = place;
        }
        // Redraws the part's page so new readings appear, whether or not it was just bound.
        Integer integer = partPositions.get(place);
        Logger.info(LOG_TAG,"indexs = "+partPositions);
        Logger.info(LOG_TAG,"position = "+integer);
        if (integer != null) {
            pagerAdapter.refreshPage(integer);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:{
                Logger.info(LOG_TAG, getClass().getSimpleName());
                // Requires at least one part with stored rows; otherwise a toast reports that
                // nothing was tested.
                if (rowModesByPart.size() > 0) {
                    DataSectionMode sectionMode = buildSectionMode(rowModesByPart);
                    if (deviceType == TestDeviceType.TestDeviceTypeMizi) {
                        Intent intent = new Intent(WaterOilActivity.this, SingleResultActivity.class);
                        intent.putExtra("dimensions", GroupDataDimension.GroupDimensionMoist);
                        intent.putExtra("sectionMode", sectionMode);
                        intent.putExtra("test_type", TestDeviceType.TestDeviceTypeMizi.getValue());
                        intent.putExtra("type", 5);
                        startActivity(intent);
                        // Device state is reset only on the Mizi path, after its result screen is
                        // started.
                        DeviceManager.getInstance().reset();
                    } else {
                        Intent intent = new Intent(WaterOilActivity.this, MoistAnalysisActivity.class);
                        intent.putExtra("sectionMode", sectionMode);
                        startActivity(intent);
                    }
                    EventTracker.onEvent(WaterOilActivity.this, "SmartSkin_Analyzer_result");
                    // The same section is wrapped in a TestRecord for local saving and also sent
                    // separately through the application.
                    List<DataSectionMode> sectionModeList = new ArrayList<>();
                    sectionModeList.add(sectionMode);
                    TestRecord testRecord = new TestRecord();
                    testRecord.setSections(sectionModeList);
                    new UploadDataBuilder(WaterOilActivity.this, AppUtils.getUserId()).save(testRecord);
                    BaseApplication.getInstance().uploadMoistData(sectionMode);
                    // Reset is scheduled on both device paths, after the result screen is
                    // launched.
                    scheduleReset();
                } else {
                    UiUtils.showToast(R.string.common_no_test);
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * A part that is absent or holds fewer than two rows adds 0 water and 0 oil. compreWeight
     * receives forehead, nose, cheek, eye, chin in that order, which differs from the order the
     * parts are read. Water, oil and the section share one date, and the overall score is derived
     * from the two combined scores.
     */
    protected DataSectionMode buildSectionMode(SparseArray<SparseArray<DataRowMode>> rowModesMap) {
        SparseArray<DataRowMode> forehead = rowModesMap.get(TestPartType.TestPartTypeForeHead.getValue());
        int fw = getWater(forehead);
        int fo = getOil(forehead);

        SparseArray<DataRowMode> cheek = rowModesMap.get(TestPartType.TestPartTypeCheek.getValue());
        int cw = getWater(cheek);
        int co = getOil(cheek);

        SparseArray<DataRowMode> nose = rowModesMap.get(TestPartType.TestPartTypeNose.getValue());
        int nw = getWater(nose);
        int no = getOil(nose);

        SparseArray<DataRowMode> eye = rowModesMap.get(TestPartType.TestPartTypeEye.getValue());
        int ew = getWater(eye);
        int eo = getOil(eye);

        SparseArray<DataRowMode> chin = rowModesMap.get(TestPartType.TestPartTypeChin.getValue());
        int chinW = getWater(chin);
        int chinO = getOil(chin);

        int wScore = scoreCalculator.compreWeight(fw, nw, cw, ew, chinW);
        int oScore = scoreCalculator.compreWeight(fo, no, co, eo, chinO);

        Date date = DataSectionMode.currentDate();
        DataRowMode waterRow = new DataRowMode(ChildDataDimension.ChildDimensionWater, wScore);
        waterRow.setTestDate(date);
        DataRowMode oilRow = new DataRowMode(ChildDataDimension.ChildDimensionOil, oScore);
        oilRow.setTestDate(date);

        DataSectionMode sectionMode = new DataSectionMode(GroupDataDimension.GroupDimensionMoist);
        sectionMode.setTestDate(date);
        SparseArray<DataRowMode> rows = new SparseArray<>();
        // Rows are keyed by their dimension value, so each dimension holds at most one row.
        rows.put(waterRow.getDataDimension().getValue(), waterRow);
        rows.put(oilRow.getDataDimension().getValue(), oilRow);
        sectionMode.setRowModes(rows);
        sectionMode.setDevice(deviceType);
        sectionMode.setScore(new ResultScoreAnalysis().calculateWaterOilScoreWith(waterRow.getScore(), oilRow.getScore()));

        return sectionMode;
    }

    private int getRowValue(SparseArray<DataRowMode> rows, int index) {
        // Both getters return 0 unless two or more rows exist. valueAt follows ascending key
        // order, so water is the row with the smaller key.
        if (rows == null || rows.size() < 2) return 0;
        DataRowMode rowMode = rows.valueAt(index);
        return rowMode.getValue();
    }

    public int getWater(SparseArray<DataRowMode> rows) {
        return getRowValue(rows, 0);
    }

    public int getOil(SparseArray<DataRowMode> rows) {
        return getRowValue(rows, 1);
    }


    /**
     * Only sets the flag; this class never reads it.
     */
    protected void lockPager() {
        pagerLocked = true;
    }

    protected void unlockPager() {
        pagerLocked = false;
    }
}
