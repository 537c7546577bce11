/*
 * Shows a history of skin test results as a line chart of scores plus a list of test records,
 * filtered by a row of six dimension buttons and a row of five facial-part buttons. onCreate reads
 * the device type from the intent, builds the views, resets the selection through selectDimension,
 * then starts RecordPresenter. The presenter answers through the RecordView callbacks:
 * finishPartList enables the part buttons for the current dimension, finishScore feeds the chart
 * and finishRecord fills the list. Choosing a part stores it in partType and calls getData, which
 * asks the presenter to load records again. deleteRefresh edits the shared records list in place
 * after another screen reports deleted records.
 */
package com.zenvonix.skintouch.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.cblib.common.cache.bean.SkinScore;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.record.presenter.RecordPresenter;
import com.zenvonix.skintouch.record.view.RecordView;
import com.zenvonix.skintouch.ui.common.widget.Chart.LineChartView2;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.ScrollListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewRecordActivity extends NewBaseRecordActivity implements RecordView {

    /**
     * Used as the log tag for the Logger calls in deleteRefresh.
     */
    static final String TAG = NewRecordActivity.class.getSimpleName();

    private TextView overallBtn;
    private TextView sensitiveBtn;
    private TextView moistBtn;
    private TextView pigmentBtn;
    private TextView cleanBtn;
    private TextView blackheadBtn;
    /**
     * Protected and created only when still null in initHeaderView, so a subclass may supply its
     * own header before initViews runs.
     */
    protected TextView headerView;

    private TextView faceBtn;
    private TextView chinBtn;
    private TextView foreheadBtn;
    private TextView eyesBtn;
    private TextView noseBtn;

    private ItemTitlebar titleBar;
    private LineChartView2 chartView;
    protected ScrollListView listView;
    protected RecordAdapter adapter;

    RecordPresenter presenter;
    /**
     * Starts as GroupDimensionUnknown, so the selectDimension call in onCreate takes the default
     * branch, clears every dimension button and sets the chart's empty type to 1.
     */
    GroupDataDimension groupDimension = GroupDataDimension.GroupDimensionUnknown;
    /**
     * Keyed by GroupDataDimension value; each entry lists the parts whose buttons finishPartList
     * enables for that dimension.
     */
    SparseArray<List<TestPartType>> partListMap;
    TestDeviceType deviceType;
    /**
     * Stays 0 when the launching intent has no "device_type" extra.
     */
    private int deviceTypeCode;
    /**
     * Stays TestPartTypeUnknown until selectPart runs; finishPartList uses that to tell a first
     * load from a reload after a part was chosen.
     */
    private TestPartType partType = TestPartType.TestPartTypeUnknown;
    /**
     * Fixed when the activity is built, so the list header always shows the date the screen was
     * opened.
     */
    private Date date2 = new Date();
    /**
     * Keyed by TestPartType value, matching each button's tag; updatePartButtons walks it to
     * disable and deselect every part button at once.
     */
    private SparseArray<TextView> partButtons = new SparseArray<TextView>();
    protected List<SkinScore> scores = new ArrayList<SkinScore>();
    /**
     * The adapter is first built on this list; finishRecord later replaces the reference, and
     * deleteRefresh removes entries from whatever list it holds then.
     */
    protected List<TestRecord> records = new ArrayList<TestRecord>();

    /**
     * One instance serves all five part buttons; each button carries its TestPartType value as its
     * tag.
     */
    private View.OnClickListener partClickListener = new PartClickListener(this);
    private View.OnClickListener dimensionClickListener = new DimensionClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_record);
        // Today's formatted date until finishScore replaces it with the date of the last score it
        // receives.
        date = DateFormats.dateFormat.format(new Date());
        presenter = new RecordPresenter(this, this);
        // deviceType must be set before selectDimension and presenter.start, because getData
        // passes it to the presenter.
        deviceTypeCode = getIntent().getIntExtra("device_type", 0);

        deviceType = TestDeviceType.fromValue(deviceTypeCode);
        initViews();

        // Resets the buttons and chart before presenter.start, so results from the presenter
        // arrive on a cleared screen.
        selectDimension(groupDimension);
        presenter.start();
    }

    protected void initViews() {
        titleBar = (ItemTitlebar) findViewById(R.id.title_bar);
        titleBar.setClickListener2(new TitleBarClickListener(this));

        chartView = (LineChartView2) findViewById(R.id.chart_view);
        chartView.setOnScrollPositionListener(new ChartScrollListener(this));

        overallBtn = (TextView) findViewById(R.id.record_overall_btn);
        sensitiveBtn = (TextView) findViewById(R.id.record_sensitive_btn);
        moistBtn = (TextView) findViewById(R.id.record_moist_btn);
        pigmentBtn = (TextView) findViewById(R.id.record_pigment_btn);
        cleanBtn = (TextView) findViewById(R.id.record_clean_btn);
        blackheadBtn = (TextView) findViewById(R.id.record_blackhead_btn);

        faceBtn = (TextView) findViewById(R.id.record_face_btn);
        // The tag and the partButtons key both use the TestPartType value, so a button and its key
        // stay in step.
        faceBtn.setTag(TestPartType.TestPartTypeCheek.getValue());
        partButtons.put(TestPartType.TestPartTypeCheek.getValue(), faceBtn);
        chinBtn = (TextView) findViewById(R.id.record_chin_btn);
        chinBtn.setTag(TestPartType.TestPartTypeChin.getValue());
        partButtons.put(TestPartType.TestPartTypeChin.getValue(), chinBtn);
        foreheadBtn = (TextView) findViewById(R.id.record_forehead_btn);
        foreheadBtn.setTag(TestPartType.TestPartTypeForeHead.getValue());
        partButtons.put(TestPartType.TestPartTypeForeHead.getValue(), foreheadBtn);
        eyesBtn = (TextView) findViewById(R.id.record_eyes_btn);
        eyesBtn.setTag(TestPartType.TestPartTypeEye.getValue());
        partButtons.put(TestPartType.TestPartTypeEye.getValue(), eyesBtn);
        noseBtn = (TextView) findViewById(R.id.record_nose_btn);
        noseBtn.setTag(TestPartType.TestPartTypeNose.getValue());
        partButtons.put(TestPartType.TestPartTypeNose.getValue(), noseBtn);

        overallBtn.setOnClickListener(dimensionClickListener);
        sensitiveBtn.setOnClickListener(dimensionClickListener);
        moistBtn.setOnClickListener(dimensionClickListener);
        pigmentBtn.setOnClickListener(dimensionClickListener);
        cleanBtn.setOnClickListener(dimensionClickListener);
        blackheadBtn.setOnClickListener(dimensionClickListener);

        faceBtn.setOnClickListener(partClickListener);
        chinBtn.setOnClickListener(partClickListener);
        foreheadBtn.setOnClickListener(partClickListener);
        eyesBtn.setOnClickListener(partClickListener);
        noseBtn.setOnClickListener(partClickListener);

        listView = (ScrollListView) findViewById(R.id.listview);
        initHeaderView();
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);

        listView.setOnItemClickListener(new ListItemClickListener(this));

        adapter = new RecordAdapter(this, records, new RecordItemCallback(this), false);
        listView.setAdapter(adapter);
    }

    private void initHeaderView(){
        if (headerView == null) {
            headerView = new TextView(this);
        }
        headerView.setTextColor(getResources().getColor(R.color.text_color));
        headerView.setTextSize(17);
        // 10 dp converted to pixels and used on all four sides.
        int padding = UiUtils.dp2px(10.0F);
        headerView.setPadding(padding, padding, padding, padding);
        headerView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Header text is date2 in headerDateFormat followed by the record_date_text string.
        headerView.setText(DateFormats.headerDateFormat.format(date2) + getString(R.string.record_date_text));
    }

    /**
     * Marks exactly one part button as selected, stores the part and reloads; any other value,
     * including TestPartTypeUnknown, hits the default branch and changes nothing.
     */
    void selectPart(TestPartType part){
        switch (part) {
            case TestPartTypeCheek:
                faceBtn.setSelected(true);
                chinBtn.setSelected(false);
                foreheadBtn.setSelected(false);
                eyesBtn.setSelected(false);
                noseBtn.setSelected(false);
                partType = TestPartType.TestPartTypeCheek;
                getData();
                break;
            case TestPartTypeChin:
                faceBtn.setSelected(false);
                chinBtn.setSelected(true);
                foreheadBtn.setSelected(false);
                eyesBtn.setSelected(false);
                noseBtn.setSelected(false);
                partType = TestPartType.TestPartTypeChin;
                getData();
                break;
            case TestPartTypeForeHead:
                faceBtn.setSelected(false);
                chinBtn.setSelected(false);
                foreheadBtn.setSelected(true);
                eyesBtn.setSelected(false);
                noseBtn.setSelected(false);
                partType = TestPartType.TestPartTypeForeHead;
                getData();
                break;
            case TestPartTypeEye:
                faceBtn.setSelected(false);
                chinBtn.setSelected(false);
                foreheadBtn.setSelected(false);
                eyesBtn.setSelected(true);
                noseBtn.setSelected(false);
                partType = TestPartType.TestPartTypeEye;
                getData();
                break;
            case TestPartTypeNose:
                faceBtn.setSelected(false);
                chinBtn.setSelected(false);
                foreheadBtn.setSelected(false);
                eyesBtn.setSelected(false);
                noseBtn.setSelected(true);
                partType = TestPartType.TestPartTypeNose;
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * Always asks for the base scores as well; deleteRefresh uses the overload below to pass false
     * instead.
     */
    public void getData() {
        presenter.loadRecords(0L, groupDimension, deviceType, partType, 30, true);
    }

    public void getData(boolean loadBaseScore) {
        presenter.loadRecords(0L, groupDimension, deviceType, partType, 30, loadBaseScore);
    }

    /**
     * Index i of this array and of getScores' array come from the same SkinScore, so the chart
     * pairs each label with its value; an empty list gives two empty arrays.
     */
    String[] getNames(List<SkinScore> scoreList)
    {
        String[] result = new String[scoreList.size()];
        for (int i = 0; i < result.length; i++){
            result[i] = scoreList.get(i).getLabel();
        }
        return result;
    }

    float[] getScores(List<SkinScore> scoreList)
    {
        float[] result = new float[scoreList.size()];
        for (int i = 0; i < result.length; i++){
            result[i] = scoreList.get(i).getValue();
        }
        return result;
    }

    @Override
    public void finishScore(List<SkinScore> list) {
        // Null or empty input becomes a new empty list, so scores is never null and the chart gets
        // zero-length arrays rather than null.
        if (list == null || list.size() == 0) {
            list = new ArrayList<SkinScore>();
        }
        scores = list;
        // Takes the date of the last entry, e.g. with three scores the date of index 2; with none,
        // date keeps its previous value.
        if (list.size() > 0) {
            date = list.get(list.size() - 1).getDate();
        }

        chartView.setData(getNames(list), getScores(list));
    }

    @Override
    public void finishRecord(List<TestRecord> list) {
        // A null or empty result only hides the list, so records keeps its previous contents.
        if (list == null) {
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.GONE);
            }
        } else if (list.size() == 0) {
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.GONE);
            }
        } else {
            // Keeps the presenter's own list reference, so later removals in deleteRefresh act on
            // this same list.
            records = list;
            updateRecordList(records);
        }
    }

    @Override
    public void finishPartList(SparseArray<List<TestPartType>> result) {
        // Stored even when null, replacing any earlier map.
        partListMap = result;
        // Buttons change only when the map has an entry for the current dimension; partClickEvent
        // is true once a part has been chosen, so the stored part is selected again and its data
        // reloaded.
        if (result != null && result.size() > 0 && result.get(groupDimension.getValue()) != null) {
            updatePartButtons(partType != TestPartType.TestPartTypeUnknown, partListMap.get(groupDimension.getValue()));
        }
    }

    @Override
    public void finishDeleteRecord(byte result, long recordId) {

    }

    /**
     * Disables and deselects every part button, then enables only the listed ones; a null or empty
     * list sets the chart's empty type to 3, a non-empty list on a first load sets it to 2.
     */
    private void updatePartButtons(boolean partClickEvent, List<TestPartType> list){
        for (int i = 0; i < partButtons.size(); i++) {
            TextView v = partButtons.valueAt(i);
            v.setEnabled(false);
            v.setSelected(false);
        }
        if (null != list && list.size() > 0) {
            for (TestPartType part : list) {
                // With partClickEvent true, each listed part leads to a selectPart call and so to
                // one getData call, e.g. three listed parts trigger three loads.
                enablePart(partClickEvent, part);
            }
            if (!partClickEvent) {
                chartView.setEmptyType((byte) 2);
            }
        } else {
            chartView.setEmptyType((byte) 3);
        }

        // On a first load the record list is hidden until finishRecord supplies records.
        if (!partClickEvent) {
            updateRecordList(null);
        }
    }

    private void enablePart(boolean partClickEvent, TestPartType part){
        switch (part) {
            case TestPartTypeCheek:
                faceBtn.setEnabled(true);
                break;
            case TestPartTypeChin:
                chinBtn.setEnabled(true);
                break;
            case TestPartTypeForeHead:
                foreheadBtn.setEnabled(true);
                break;
            case TestPartTypeEye:
                eyesBtn.setEnabled(true);
                break;
            case TestPartTypeNose:
                noseBtn.setEnabled(true);
                break;
            default:
                break;
        }

        if (partClickEvent) {
            // Selects the stored partType, not the part just enabled.
            selectPart(partType);
        }
    }

    private void updateRecordList(List<TestRecord> list) {
        // When hidden, the adapter is not updated and keeps its previous rows.
        if (list == null || list.size() <= 0) {
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.GONE);
            }
        } else {
            // Only GONE is switched back to VISIBLE; a list in any other state keeps it.
            if (listView.getVisibility() == View.GONE) {
                listView.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.setData(list);
            }
        }
    }

    void selectDimension(GroupDataDimension dimension){
        // Clears the parts first: every part button disabled, chart empty type 3 and the list
        // hidden, before the dimension buttons are updated.
        updatePartButtons(false, (List<TestPartType>)null);
        switch (dimension) {
            case GroupDimensionAll:
                overallBtn.setSelected(true);
                sensitiveBtn.setSelected(false);
                moistBtn.setSelected(false);
                pigmentBtn.setSelected(false);
                cleanBtn.setSelected(false);
                blackheadBtn.setSelected(false);
                break;
            case GroupDimensionSensitive:
                overallBtn.setSelected(false);
                sensitiveBtn.setSelected(true);
                moistBtn.setSelected(false);
                pigmentBtn.setSelected(false);
                cleanBtn.setSelected(false);
                blackheadBtn.setSelected(false);
                break;
            case GroupDimensionMoist:
                overallBtn.setSelected(false);
                sensitiveBtn.setSelected(false);
                moistBtn.setSelected(true);
                pigmentBtn.setSelected(false);
                cleanBtn.setSelected(false);
                blackheadBtn.setSelected(false);
                break;
            case GroupDimensionPigment:
                overallBtn.setSelected(false);
                sensitiveBtn.setSelected(false);
                moistBtn.setSelected(false);
                pigmentBtn.setSelected(true);
                cleanBtn.setSelected(false);
                blackheadBtn.setSelected(false);
                break;
            case GroupDimensionClean:
                overallBtn.setSelected(false);
                sensitiveBtn.setSelected(false);
                moistBtn.setSelected(false);
                pigmentBtn.setSelected(false);
                cleanBtn.setSelected(true);
                blackheadBtn.setSelected(false);
                break;
            case GroupDimensionBlackHead:
                overallBtn.setSelected(false);
                sensitiveBtn.setSelected(false);
                moistBtn.setSelected(false);
                pigmentBtn.setSelected(false);
                cleanBtn.setSelected(false);
                blackheadBtn.setSelected(true);
                break;
            default:
                // Only this branch overrides the empty type 3 just set by updatePartButtons,
                // replacing it with 1.
                chartView.setEmptyType((byte) 1);
                overallBtn.setSelected(false);
                sensitiveBtn.setSelected(false);
                moistBtn.setSelected(false);
                pigmentBtn.setSelected(false);
                cleanBtn.setSelected(false);
                blackheadBtn.setSelected(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with result code 100 and a "SkinId" string list is handled here;
        // anything else goes to the superclass.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            ArrayList<String> stringArrayList = data.getStringArrayListExtra("SkinId");
            if (stringArrayList != null) {
                deleteRefresh(stringArrayList);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recreates the presenter if needed and restarts it, removes the records whose ids are listed,
     * then reloads without base scores and shows the trimmed list.
     */
    public void deleteRefresh(List<String> needDeletes) {
        if (presenter == null) {
            presenter = new RecordPresenter(this, this);
        }
        presenter.start();
        Logger.debug(TAG, "recordList ==" + records);
        // This edits records in place, which is the list last handed over by finishRecord.
        // Nothing is removed when either list is empty.
        if (needDeletes != null && needDeletes.size() > 0 && records.size() > 0) {
            // Walks backwards so that removing index i does not shift entries still to be checked,
            // e.g. with four records removing index 2 leaves indices 0 and 1 in place.
            for (int i = records.size() - 1; i >= 0; i--) {
                TestRecord testRecord = records.get(i);
                for (String id : needDeletes) {
                    // Each id string is parsed on every pass; a non-numeric id throws
                    // NumberFormatException and the method stops before getData runs.
                    long tempId = Long.parseLong(id);
                    if (testRecord.getRecordId() == tempId) {
                        records.remove(i);
                    }
                }
            }
        }
        getData(false);
        // Shows the trimmed list straight away, or hides the list if nothing is left.
        updateRecordList(records);
        Logger.debug(TAG, "recordList ==" + records);
    }
}
