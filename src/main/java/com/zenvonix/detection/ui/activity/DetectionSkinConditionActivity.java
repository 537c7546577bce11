/*
 * Shows a combined skin-condition result built from two analysis results passed in the launching
 * intent, lets the user pick good and bad trend labels, and saves a track record before opening
 * the trend trace screen. The work is split across the base class hooks. initListeners binds views
 * and allocates the collections that loadData fills. loadData maps both results to sections,
 * averages their scores, loads the label definitions from assets and queues both records for
 * upload. The label rows and flow layouts are built in onWindowFocusChanged. Label selection state
 * lives on each JournalModel and in selectedLabels, which the refresh methods, updateSelectedList
 * and onClick read.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.enums.HttpActionType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.JournalModel;
import com.zenvonix.cblib.common.model.UploadImageData;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.JsonUtils;
import com.zenvonix.cblib.common.widget.Flow.FlowLayout;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.guideview.GuideViewBuilder;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.detection.R;
import com.zenvonix.detection.analysis.AnalysisResultMapper;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.dao.TrackRecordDao;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.detection.data.PkDataCache;
import com.zenvonix.detection.data.AnalysisResultHelper;
import com.zenvonix.detection.data.ReportParamBuilder;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DataMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.DetTrackDataMode;
import com.zenvonix.detection.model.DetTrackTestRecord;
import com.zenvonix.detection.model.PKData;
import com.zenvonix.detection.model.ResultScoreAnalysis;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.detection.ui.view.RadoView;
import com.zenvonix.detection.ui.tip.ImageLeftTip;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * onClick reacts only to the view-track button's id, so the activity is attached as listener just
 * to that button.
 */
public class DetectionSkinConditionActivity extends CommonActivity implements View.OnClickListener {
    private TitleBar titleBar;

    private RelativeLayout traceLayout;
    private LinearLayout bottomLayout2;
    /**
     * Holds the latest guide overlay; showGuideView and showGuideView2 each replace it.
     */
    private com.zenvonix.cblib.guideview.GuideView guideView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detection_skin_condition;
    }

    @Override
    protected void initListeners() {
        // bottomLayout2 and bottomLayout below look up the same id, so both refer to one view;
        // bottomLayout2 is the guide target.
        bottomLayout2 = findViewById(R.id.ll_bottom);
        traceLayout = findViewById(R.id.rl_trace);
        titleBar= findViewById(R.id._skin_condition_title_bar);
        radoView = findViewById(R.id.rv_result);
        viewTrackButton = findViewById(R.id.btn_view_track);
        percentText = findViewById(R.id.textview1);
        bottomLayout = findViewById(R.id.ll_bottom);
        currentLabelLayout = findViewById(R.id.at_current_label_layout);
        labelLayout = findViewById(R.id.ll_label_layout);
        goodLabelLayout = findViewById(R.id.ll_good_label_layout);
        badLabelLayout = findViewById(R.id.ll_bad_label_layout);
        expandableView = findViewById(R.id.ll_expandable);
        goodFlowLayout = findViewById(R.id.fl_good_label_layout);
        badFlowLayout = findViewById(R.id.fl_bad_label_layout);
        closeButton = findViewById(R.id.close_btn);
        // loadData appends to scores, so this list must exist before loadData runs.
        scores = new ArrayList<>();
        labelSelectionMap = new HashMap<>();
        titleBar.setTitleBarText(getString(R.string.detection_today_skin_condition));
        scrollView = findViewById(R.id.scrollView);
        // The flag defaults to true, so the guide is scheduled on every launch until that key
        // holds false.
        sharedPreferences = activity.getSharedPreferences("share_preference_guidle", Context.MODE_PRIVATE);
        boolean skinConditionGuidle = sharedPreferences.getBoolean("spf_guidle_skin_condition", true);

        if (skinConditionGuidle) {
            // Posting through the scroll view delays the guide by 500 ms, so the layout has a pass
            // before the guide locates its target.
            scrollView.postDelayed(new ShowGuideTask(this), 500);
        }
    }

    @Override
    protected void initData2() {
        // viewTrackButton is found in initListeners, so this hook depends on that one having run
        // first.
        viewTrackButton.setOnClickListener(this);
        titleBar.setNavigationOnClickListener(new CloseTraceClickListener(this));
    }

    GroupDataDimension dataDimension;
    private AnalysisResult result1;
    private AnalysisResult result2;
    private TestPartType leftCheekPart;
    private TestPartType rightCheekPart;
    private List<DetDataSectionMode> recordSectionsA;
    private List<DetDataSectionMode> recordSectionsB;
    private TestRecord testRecord;
    private DetTrackTestRecord trackRecord;
    private ArrayList<Integer> scores;
    private TextView percentText;

    @Override
    protected void loadData() {
        // Both results come from the "result1" and "result2" parcelable extras; the mapper turns
        // each into a list of sections.
        result1 = getIntent().getParcelableExtra("result1");
        result2 = getIntent().getParcelableExtra("result2");
        dataDimension = GroupDataDimension.GroupDimensionAll;
        rightCheekPart = TestPartType.TestPartTypeCheekRight;
        leftCheekPart = TestPartType.TestPartTypeCheekLeft;
        AnalysisResultMapper mapper = new AnalysisResultMapper(dataDimension);
        recordSectionsA = mapper.buildSections(result1);
        // Sections from result1 are tagged as right cheek and those from result2 as left cheek;
        // the saved records and uploads carry these parts.
        for (DetDataSectionMode sectionMode : recordSectionsA) {
            sectionMode.setPart(rightCheekPart);
        }
        recordSectionsB = mapper.buildSections(result2);
        for (DetDataSectionMode sectionMode : recordSectionsB) {
            sectionMode.setPart(leftCheekPart);
        }

        ArrayList<Integer> wlList = new ArrayList<>();
        for (DetDataSectionMode sectionMode : recordSectionsA) {
            // Each section is cast to DetTrackDataMode, so a section of any other type throws
            // ClassCastException here.
            DataMode item = (DetTrackDataMode) sectionMode;
            // Negative scores are skipped, so wlList can be shorter than recordSectionsA and
            // positions shift past a skipped entry.
            if (item.getScore() >= 0) {
                wlList.add(item.getScore());
            }
        }

        List<Integer> wrList = new ArrayList<Integer>();
        for (DetDataSectionMode sectionMode : recordSectionsB) {
            DataMode item = (DetTrackDataMode) sectionMode;
            if (item.getScore() >= 0) {
                wrList.add(item.getScore());
            }
        }

        // Scores are averaged only when both cheeks have at least six valid scores, pairing the
        // first six by position with integer division, so 73 and 80 give 76. With fewer than six
        // on either side scores stays empty and the full score is computed from an empty list.
        if (wlList.size() > 5 && wrList.size() > 5) {
            for (int i = 0; i < 6; i++) {
                scores.add((wlList.get(i) + wrList.get(i)) / 2);
            }
        }

        int fullScore = scoreAnalysis.calculateFullScoreWith(scores);
        // pk
        PKData pkdata = PkDataCache.getInstance().getPkData(rightCheekPart.getCode());
        // With no cached PK data for the right-cheek code the defeat percent stays 50; otherwise
        // fullScore is used as an index into the data items, so it must lie within that list's
        // range.
        int parcent = 50;
        if (pkdata != null)
            parcent = pkdata.getDataItems().get(fullScore).getDefeatPercent();

        // The radar view gets the unaveraged right-cheek scores from wlList together with the
        // averaged full score.
        radoView.setData(wlList, fullScore);
        percentText.setText(String.format(Locale.CHINA, getString(R.string.skin_fight_percent), parcent));


        // The lists are cleared before parsing. If a "good" or "bad" key is missing, optJSONArray
        // yields null and toString throws inside the try, so any list not yet assigned stays
        // empty.
        goodLabels.clear();
        badLabels.clear();
        String text = FileUtils.readAssetText(this, "json/zh/TrendTags.json");
        try {
            JSONObject jsonObject = new JSONObject(text);
            JSONArray goodJSONArray = jsonObject.optJSONArray("good");
            JSONArray badJSONArray = jsonObject.optJSONArray("bad");

            Gson gson = new Gson();
            goodLabels = gson.fromJson(goodJSONArray.toString(), new SkinConditionJournalTypeToken(this).getType());
            badLabels = gson.fromJson(badJSONArray.toString(), new SkinConditionJournalListType(this).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // testRecord holds only the right-cheek sections; onClick builds the track record from it.
        testRecord = new TestRecord();
        testRecord.setRecordList(recordSectionsA);
        uploadTestRecords();
    }

    /**
     * Saves each cheek's sections as its own TestRecord and uses the returned id as the record id
     * for that cheek's upload rows, then posts an IntValue on RxBus.
     */
    private void uploadTestRecords() {
        TestRecord testRecord1 = new TestRecord();
        testRecord1.setRecordList(recordSectionsA);
        long recordId1 = TestRecordDao.getInstance().saveRecord(testRecord1);
        initUploadData(recordSectionsA, recordId1);

        TestRecord testRecord2 = new TestRecord();
        testRecord2.setRecordList(recordSectionsB);
        long recordId2 = TestRecordDao.getInstance().saveRecord(testRecord2);
        initUploadData(recordSectionsB, recordId2);

        RxBus.getDefault().post(new IntValue(102));
    }
    /**
     * Set to true in onClick once the trace screen has been started.
     */
    boolean trackOpened = false;
    List<JournalModel> goodLabels = new ArrayList<>();
    List<JournalModel> badLabels = new ArrayList<>();
    List<JournalModel> selectedLabels = new ArrayList<>();
    private ResultScoreAnalysis scoreAnalysis = new ResultScoreAnalysis();
    private RadoView radoView;
    private Button viewTrackButton;
    ScrollView scrollView;

    SharedPreferences sharedPreferences;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_view_track) {

            // These local builders shadow the label list fields. Each selected label is appended
            // with a trailing comma that is trimmed below, so good labels "A" and "B" give "A,B".
            // Any level other than good goes to the bad string.
            StringBuilder goodLabels = new StringBuilder();
            StringBuilder badLabels = new StringBuilder();
            for (JournalModel label : this.selectedLabels) {
                if (label.getType() == JournalModel.Level.LevelTypeGood) {
                    goodLabels.append(label.getStr());
                    goodLabels.append(",");

                } else {
                    badLabels.append(label.getStr());
                    badLabels.append(",");
                }
            }

            if (goodLabels.length() > 0) {
                goodLabels.deleteCharAt(goodLabels.length() - 1);
            }
            if (badLabels.length() > 0) {
                badLabels.deleteCharAt(badLabels.length() - 1);
            }

            trackRecord = new DetTrackTestRecord().buildTrackRecord(testRecord, goodLabels.toString(), badLabels.toString());

            // The track record is stored before the trace screen opens and is also passed to it as
            // the "trackData" extra.
            TrackRecordDao.getInstance().saveRecord(trackRecord);

            Intent intent = new Intent(activity, SkinDetailTrendTraceActivity.class);
            intent.putExtra("trackData", trackRecord);
            startActivity(intent);

            trackOpened = true;
        }
    }

    View labelLayout;

    private LinearLayout goodLabelLayout;
    private LinearLayout badLabelLayout;
    LinearLayout bottomLayout;
    View expandableView;
    private FlowLayout goodFlowLayout;
    private FlowLayout badFlowLayout;
    private View closeButton;

    private int goodLabelWidth;
    /**
     * Stays true until the label rows are first built, so later focus changes do not add a second
     * set of flow-layout children.
     */
    private boolean pendingLayout = true;
    private int badLabelWidth;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fill the label rows once, after the window first gets focus.
        if (hasFocus && pendingLayout && goodLabelLayout != null && badLabelLayout != null) {

            // Screen width less a 15 dp margin on each side. If dpToPx(15) returns 45, a 1080 px
            // screen gives 1080 - 90 = 990 px.
            goodLabelWidth = AppUtils.getScreenWidth() - AppUtils.dpToPx(LEFT_RIGHT_MARGIN) * 2;

            badLabelWidth = AppUtils.getScreenWidth() - AppUtils.dpToPx(LEFT_RIGHT_MARGIN) * 2;
            pendingLayout = false;
            // Each row shows at most five labels that fit its width, while each flow layout below
            // receives every label.
            addItemView(goodLabelLayout, goodLabels, JournalModel.Level.LevelTypeGood, goodLabelWidth);
            addItemView(badLabelLayout, badLabels, JournalModel.Level.LevelTypeBad, badLabelWidth);

            LayoutInflater layoutInflater = getLayoutInflater();
            for (JournalModel label : goodLabels) {
                addGoodBadLabelView(layoutInflater, goodFlowLayout, label);
            }
            for (JournalModel label : badLabels) {
                addGoodBadLabelView(layoutInflater, badFlowLayout, label);
            }

            // The close button gets its listener only after the labels exist.
            closeButton.setOnClickListener(new ShowSkinConditionResultClickListener(this));
        }
    }

    private static final int LEFT_RIGHT_MARGIN = 15;
    private int labelHeightDp = 25;
    /**
     * One shared listener handles clicks on every label view made by createTextView and
     * addGoodBadLabelView.
     */
    private View.OnClickListener labelClickListener = new SkinConditionItemClickListener(this);
    private HashMap<String, Boolean> labelSelectionMap;
    FlowLayout currentLabelLayout;

    /**
     * The bad row reserves getAddLabelWidth() so the more button fits after the last label; the
     * good row uses the full width.
     */
    public void addItemView(ViewGroup parent, List<JournalModel> labels, JournalModel.Level level, int maxWidth) {
        int allowWidth = maxWidth;
        if (level == JournalModel.Level.LevelTypeBad) {
            allowWidth -= getAddLabelWidth();
        }
        addItemView(parent, labels, allowWidth);
    }

    /**
     * A fixed 36 that is subtracted as raw pixels, with no dp conversion.
     */
    public int getAddLabelWidth() {
        return 36;
    }

    /**
     * Clears parent, then adds up to five labels while their running width stays within maxWidth.
     * Each label costs its measured text width plus padding and both side margins, and the
     * compound assignment truncates each step to int. If every label costs 220 px against 990 px,
     * four fit (880) and the fifth would reach 1100, so the loop stops. A more button is added
     * only when the label that overflowed is bad.
     */
    public void addItemView(ViewGroup parent, List<JournalModel> labels, int maxWidth) {
        LayoutInflater layoutInflater = getLayoutInflater();
        parent.removeAllViews();
        int allowWidth = 0;
        int i = 0;
        int size = labels.size() > 5 ? 5 : labels.size();     //  默认不显示所有标签,需要全部显示时删除这里设置标签个数上限为标签总数
        for (; i < size; i++) {
            JournalModel label = labels.get(i);
            TextView textView = createTextView(layoutInflater);
            Paint textPaint = new Paint();
            textPaint.setTextSize(textView.getTextSize());
            // createTextView sets LinearLayout.LayoutParams, which extend MarginLayoutParams, so
            // this cast holds.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            allowWidth += textPaint.measureText(label.label) + textView.getPaddingLeft() + textView.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin;
            if (allowWidth <= maxWidth) {
                textView.setText(label.label);
                textView.setTag(label);

                if (label.getType() == JournalModel.Level.LevelTypeGood) {
                    textView.setBackgroundResource(R.drawable.selector_track_label_good);
                    textView.setTextColor(ContextCompat.getColorStateList(this, R.color.track_label_good_selector));
                } else {
                    textView.setBackgroundResource(R.drawable.selector_track_label_bad);
                    textView.setTextColor(ContextCompat.getColorStateList(this, R.color.track_label_bad_selector));
                }
                parent.addView(textView);
            } else {
                if (label.getType() == JournalModel.Level.LevelTypeBad) {
                    parent.addView(createMoreButton());
                }
                break;
            }
        }
    }

    /**
     * Inflating with a null parent drops any layout_ attributes from the item layout, so the size
     * and margins are set here: 25 dp high, 5 dp at the sides, 3 dp above and below.
     */
    public TextView createTextView(LayoutInflater layoutInflater) {
        TextView textView = (TextView) layoutInflater.inflate(R.layout.item_textview, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(labelHeightDp));
        layoutParams.leftMargin = AppUtils.dpToPx(5);
        layoutParams.rightMargin = AppUtils.dpToPx(5);
        layoutParams.topMargin = AppUtils.dpToPx(3);
        layoutParams.bottomMargin = AppUtils.dpToPx(3);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(labelClickListener);
        return textView;
    }

    /**
     * A null background leaves only the icon visible; its click toggles through
     * SkinConditionToggleListener.
     */
    private ImageButton createMoreButton() {
        ImageButton moreButton = new ImageButton(this);
        moreButton.setBackground(null);
        moreButton.setImageResource(R.drawable.more_normal);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moreButton.setOnClickListener(new SkinConditionToggleListener(this));
        moreButton.setLayoutParams(layoutParams);
        return moreButton;
    }

    /**
     * Builds a flow-layout label styled like createTextView, but it starts with the model's
     * selected state and its params are passed to addView.
     */
    private void addGoodBadLabelView(LayoutInflater layoutInflater, ViewGroup parent, JournalModel label) {
        TextView textView = (TextView) layoutInflater.inflate(R.layout.item_textview, null);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(labelHeightDp));
        layoutParams.leftMargin = AppUtils.dpToPx(5);
        layoutParams.rightMargin = AppUtils.dpToPx(5);
        layoutParams.topMargin = AppUtils.dpToPx(3);
        layoutParams.bottomMargin = AppUtils.dpToPx(3);
        textView.setText(label.label);
        textView.setTag(label);

        if (label.getType() == JournalModel.Level.LevelTypeGood) {
            textView.setBackgroundResource(R.drawable.selector_track_label_good);
            textView.setTextColor(ContextCompat.getColorStateList(this, R.color.track_label_good_selector));
        } else {
            textView.setBackgroundResource(R.drawable.selector_track_label_bad);
            textView.setTextColor(ContextCompat.getColorStateList(this, R.color.track_label_bad_selector));
        }

        textView.setSelected(label.isSelected());
        textView.setOnClickListener(labelClickListener);
        parent.addView(textView, layoutParams);
    }

    /**
     * Re-syncs each row view's selected state from its JournalModel tag; the more button has no
     * tag and is skipped by the null check.
     */
    final void refreshGroupLayoutSelection() {
        for (int i = 0; i < goodLabelLayout.getChildCount(); i++) {
            View child = goodLabelLayout.getChildAt(i);
            JournalModel tag = (JournalModel) child.getTag();
            if (tag != null) {
                child.setSelected(tag.isSelected());
            }
        }
        for (int i = 0; i < badLabelLayout.getChildCount(); i++) {
            View child = badLabelLayout.getChildAt(i);
            JournalModel tag = (JournalModel) child.getTag();
            if (tag != null) {
                child.setSelected(tag.isSelected());
            }
        }
    }

    /**
     * The same models back both the rows and the flow layouts, so after a selection change both
     * refresh methods are needed to keep the two views in agreement.
     */
    final void refreshFlowLayoutSelection() {
        for (int i = 0; i < goodFlowLayout.getChildCount(); i++) {
            View child = goodFlowLayout.getChildAt(i);
            JournalModel tag = (JournalModel) child.getTag();
            if (tag != null) {
                child.setSelected(tag.isSelected());
            }
        }
        for (int i = 0; i < badFlowLayout.getChildCount(); i++) {
            View child = badFlowLayout.getChildAt(i);
            JournalModel tag = (JournalModel) child.getTag();
            if (tag != null) {
                child.setSelected(tag.isSelected());
            }
        }
    }

    /**
     * Counts selected labels and returns true while fewer than five are selected, so 4 gives true,
     * 5 gives false and an empty list gives true.
     */
    public boolean isClicked(List<JournalModel> ds) {
        int i = 0;
        for (JournalModel label : ds) {
            if (label.isSelected())
                i += 1;
        }
        if (i < 5) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Sends the "broast_cast_close_trace" broadcast before finishing, so any receiver
        // registered for that action is told the screen is closing.
        Intent intent = new Intent();
        intent.setAction("broast_cast_close_trace");
        sendBroadcast(intent);
        finish();
    }

    /**
     * Returns null when the mode or its path is null or empty, so callers must check for it. The
     * upload time is set equal to the take time.
     */
    public UploadImageData getImageData(DataImageMode imageMode, long clientId, int userId, int organ, String deviceVersion, String takeTime) {
        if (imageMode == null || imageMode.getImagePath() == null || imageMode.getImagePath().length() <= 0)
            return null;
        UploadImageData imageData = new UploadImageData();
        imageData.userId = userId;
        imageData.organ = organ;
        imageData.clientId = clientId;
        imageData.pictureType = AnalysisResultHelper.getImageTypeKey(imageMode.getImageType());
        imageData.deviceVersion = deviceVersion;
        imageData.takeTime = takeTime;
        imageData.uploadTime = takeTime;
        imageData.imagePath = imageMode.getImagePath();
        return imageData;
    }

    /**
     * Keeps only the first white-light, UV and polarized image found across all sections and
     * returns them in that order. If the first image of a type has an empty path, getImageData
     * returns null and the slot stays open for a later image of that type. Every entry shares one
     * user id, one formatted timestamp and the same fixed organ and device values.
     */
    private List<UploadImageData> buildImageUploadList(List<DetDataSectionMode> items, long recordId) {
        int userId = GeneralUtil.getCurrentUserId();
        String uploadTime = DateFormats.dateTimeFormat.format(Calendar.getInstance().getTime());
        UploadImageData wlImage = null;     //  白光照片
        UploadImageData plImage = null;     //  偏光照片
        UploadImageData uvImage = null;     //  紫外光照片
        List<UploadImageData> result = new ArrayList<>();
        for (DetDataSectionMode sectionMode : items) {
            for (DataImageMode imageMode : sectionMode.getDataImageModeList()) {
                DataImageMode.ImageType imageType = imageMode.getImageType();
                if (imageType == DataImageMode.ImageType.ImageTypeWL && wlImage == null) {
                    wlImage = getImageData(imageMode, recordId, userId, 25, "12", uploadTime);
                } else if (imageType == DataImageMode.ImageType.ImageTypeUV && uvImage == null) {
                    uvImage = getImageData(imageMode, recordId, userId, 25, "12", uploadTime);
                } else if (imageType == DataImageMode.ImageType.ImageTypePL && plImage == null) {
                    plImage = getImageData(imageMode, recordId, userId, 25, "12", uploadTime);
                }
            }
        }
        if (wlImage != null)
            result.add(wlImage);
        if (uvImage != null)
            result.add(uvImage);
        if (plImage != null)
            result.add(plImage);
        return result;
    }

    // 初始化上传数据
    public void initUploadData(List<DetDataSectionMode> items, long recordId) {
        // Does nothing when there are no sections or the first one has no row modes, so no upload
        // row is stored for that record.
        if (items == null || items.size() <= 0 || items.get(0).getRowModes() == null)
            return;
        SqliteDao sqliteDao = SqliteDao.getInstance();
        // The report parameters are serialised to JSON and queued under the record id and upload
        // action code; the images are queued separately for that same record.
        String json = JsonUtils.toJson(ReportParamBuilder.getInstance().buildParams(items, recordId)).toString();
        sqliteDao.insertUploadData(recordId, json, HttpActionType.HttpActionTypeUploadData.getCode());
        sqliteDao.insertUploadImageDataList(buildImageUploadList(items, recordId));
    }

    /**
     * Builds a read-only chip for the selected strip: not clickable, white text, 8 dp side
     * margins, and the background chosen by level.
     */
    private void addSelectedLabelView(LayoutInflater layoutInflater, ViewGroup parent, JournalModel label) {
        TextView textView = (TextView) layoutInflater.inflate(R.layout.item_textview, null);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(labelHeightDp));
        layoutParams.leftMargin = AppUtils.dpToPx(8);
        layoutParams.rightMargin = AppUtils.dpToPx(8);
        layoutParams.topMargin = AppUtils.dpToPx(3);
        layoutParams.bottomMargin = AppUtils.dpToPx(3);
        textView.setText(label.label);
        textView.setTag(label);
        textView.setClickable(false);
        if (label.getType() == JournalModel.Level.LevelTypeGood) {
            textView.setBackgroundResource(R.drawable.detection_finish_btn);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.button_negative_selected);
            textView.setTextColor(Color.WHITE);
        }
        parent.addView(textView, layoutParams);
    }

    /**
     * Keeps the first child of currentLabelLayout and removes the rest, going from the end so the
     * remaining indices stay valid. It then sorts selectedLabels in place and re-adds one chip per
     * label.
     */
    public void updateSelectedList() {
        int childCount = currentLabelLayout.getChildCount();
        if (childCount > 1) {
            for (int i = childCount - 1; i > 0; i--) {
                currentLabelLayout.removeViewAt(i);
            }
        }
        LayoutInflater layoutInflater = getLayoutInflater();

        Collections.sort(selectedLabels, new JournalModel.SortComparator());
        for (JournalModel label : selectedLabels) {
            addSelectedLabelView(layoutInflater, currentLabelLayout, label);
        }
    }

    /**
     * Highlights the bottom layout with no corner radius or padding; SkinConditionDismissListener
     * receives its visibility changes.
     */
    public void showGuideView(){
        GuideViewBuilder builder = new GuideViewBuilder();
        builder.setTargetView(bottomLayout2);
        builder.setAlpha(150);
        builder.setHighlightCorner(0);
        builder.setHighlightPadding(0);
        builder.setHighlightShape(2);
        builder.setOverlayTarget(false);
        builder.setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new com.zenvonix.detection.ui.activity.SkinConditionDismissListener(this));
        ImageLeftTip ImageLeftTip = new ImageLeftTip(this);
        ImageLeftTip.updateTip(R.string.text_guideview_tip_4, R.mipmap.arrow2);
        builder.addComponent(ImageLeftTip);
        guideView = builder.createGuide();
        guideView.setCheckLocationInWindow(true);
        guideView.show(this);
    }
    /**
     * Highlights the trace layout with a corner of 20 and padding of 10;
     * SkinConditionGuideCallback receives its visibility changes.
     */
    public void showGuideView2(){
        GuideViewBuilder builder = new GuideViewBuilder();
        builder.setTargetView(traceLayout);
        builder.setAlpha(150);
        builder.setHighlightCorner(20);
        builder.setHighlightPadding(10);
        builder.setHighlightShape(2);
        builder.setOverlayTarget(false);
        builder.setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new com.zenvonix.detection.ui.activity.SkinConditionGuideCallback(this));
        ImageLeftTip ImageLeftTip = new ImageLeftTip(this);
        ImageLeftTip.updateTip(R.string.text_guideview_tip_5, R.mipmap.arrow2);
        builder.addComponent(ImageLeftTip);
        guideView = builder.createGuide();
        guideView.setCheckLocationInWindow(true);
        guideView.show(this);
    }
}
