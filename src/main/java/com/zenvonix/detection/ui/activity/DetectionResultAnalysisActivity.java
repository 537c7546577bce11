/*
 * Shows the analysis sections of a finished skin test and stores the test for upload. loadData
 * takes the sections from the intent when the action is intent_from_me_to_analysis; otherwise it
 * builds them from the parcelled AnalysisResult. It then tags each section with the part type and
 * picks the first section's path mode. Next it saves a TestRecord, whose returned client id links
 * one upload-data row and up to three image rows written through SqliteDao. Finally it binds the
 * sections to a vertical RecyclerView through SectionListAdapter.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.enums.HttpActionType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.UploadImageData;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.JsonUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.detection.R;
import com.zenvonix.detection.analysis.AnalysisResultMapper;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.data.AnalysisResultHelper;
import com.zenvonix.detection.data.ReportParamBuilder;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.detection.model.CommonAnalysisImpl;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DataImageMode.ImageType;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.PathMode;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.detection.result.adapter.SectionListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DetectionResultAnalysisActivity extends CommonActivity implements View.OnClickListener {

    TitleBar titleBar;

    RecyclerView recyclerView;

    // scrollview
    ScrollView scrollView;
    ImageView titleImage;

    Intent intent;

    SectionListAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * 分析区域的数据
     */
    List<DetDataSectionMode> sectionList;

    private TestPartType partType;
    private AnalysisResult result;

    /**
     * Set in initListeners from the detectionType extra. loadData relies on that having run first,
     * because the mapper and the adapter both take it.
     */
    private GroupDataDimension dimension;

    /**
     * Stays null when there are no sections. Otherwise it comes from the first section, falling
     * back to CommonAnalysisImpl when that section has none.
     */
    PathMode pathMode = null;

    public UploadImageData getImageData(DataImageMode imageMode, long clientId, int userId, int organ, String deviceVersion, String takeTime) {
        // A missing mode or a null or empty image path yields null. buildUploadImages then leaves
        // that slot open for a later image of the same type.
        if (imageMode == null || imageMode.getImagePath() == null || imageMode.getImagePath().length() <= 0) {
            return null;
        }
        UploadImageData imageData = new UploadImageData();
        imageData.userId = userId;
        imageData.organ = organ;
        imageData.clientId = clientId;
        imageData.pictureType = AnalysisResultHelper.getImageTypeKey(imageMode.getImageType());
        imageData.deviceVersion = deviceVersion;
        imageData.takeTime = takeTime;
        // Upload time is set to the capture time, so both carry the same timestamp from
        // buildUploadImages.
        imageData.uploadTime = takeTime;
        imageData.imagePath = imageMode.getImagePath();
        return imageData;
    }

    public void initUploadData(List<DetDataSectionMode> dataSectionModes, long clientId) {
        // With no sections nothing is written at all, not even the report row for the saved
        // record.
        if (dataSectionModes == null || dataSectionModes.size() <= 0) {
            return;
        }
        SqliteDao sqlDao = SqliteDao.getInstance();
        // One upload-data row keyed by clientId holds the JSON report built from the sections,
        // tagged with the upload-data action code. The image rows are inserted after it with the
        // same clientId.
        sqlDao.insertUploadData(clientId, JsonUtils.toJson(ReportParamBuilder.getInstance().buildParams(dataSectionModes, clientId)).toString(),
                HttpActionType.HttpActionTypeUploadData.getCode());
        sqlDao.insertUploadImageDataList(buildUploadImages(dataSectionModes, clientId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new FinishActivityClickListener(this));
        titleImage.setOnClickListener(new ShowAnalysisClickListener(this));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollTitleListener(this));
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleImage = (ImageView) findViewById(R.id.iv_result_title);
        recyclerView = (RecyclerView) findViewById(R.id.rv1);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // Read here rather than in loadData because loadData passes it to the mapper and the
        // adapter. When the extra is missing, -1 is passed to fromValue.
        dimension = GroupDataDimension.fromValue(getIntent().getIntExtra("detectionType", -1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detaction_result_analysis;
    }

    @Override
    protected void loadData() {
        intent = getIntent();
        String action = intent.getAction();
        if ("intent_from_me_to_analysis".equals(action)) {
            // The intent-supplied list is used only for this action. If the extra is absent, the
            // next check falls back to building sections from the result.
            sectionList = getIntent().getParcelableArrayListExtra("sectionMode");
        }
        result = getIntent().getParcelableExtra("result");
        // Each section receives this part type. When the extra is missing, -1 is mapped through
        // fromValue.
        partType = TestPartType.fromValue(getIntent().getIntExtra("partType", -1));

        if (!"intent_from_me_to_analysis".equals(action) || sectionList == null) {
            sectionList = new AnalysisResultMapper(dimension).buildSections(result);
        }

        for (DetDataSectionMode section : sectionList) {
            section.setPart(partType);
        }

        if (sectionList != null && sectionList.size() > 0) {
            DetDataSectionMode dataSection = sectionList.get(0);
            pathMode = dataSection.getPathMode();
            if(pathMode == null){
                pathMode = CommonAnalysisImpl.instance().getPathMode(dataSection);
            }
        }

        // Saving happens before the adapter is set up, so a record is stored each time loadData
        // runs.
        uploadRecord(sectionList);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SectionListAdapter(this, sectionList, dimension);
        adapter.setEventListener(new ResultAnalysisActionListener(this));
        recyclerView.setAdapter(adapter);
        Logger.info(TAG, "dataSectionModeList = " + sectionList);
    }

    private void uploadRecord(List<DetDataSectionMode> sections) {
        TestRecord record = new TestRecord();
        record.setRecordList(sections);
        TestRecordDao recordDao = TestRecordDao.getInstance();
        // The id returned by saveRecord is the clientId that ties the report row and the image
        // rows to this record.
        long clientId = recordDao.saveRecord(record);
        initUploadData(sections, clientId);
    }

    private List<UploadImageData> buildUploadImages(List<DetDataSectionMode> sections, long clientId) {
        int userId = GeneralUtil.getCurrentUserId();
        String deviceVersion = "12";
        // One timestamp is taken and shared by every image, so all images of a test report the
        // same take and upload time.
        String takeTime = DateFormats.dateTimeFormat.format(Calendar.getInstance().getTime());
        List<UploadImageData> imageDataList = new ArrayList<>();
        UploadImageData wlImageData = null;
        UploadImageData uvImageData = null;
        UploadImageData plImageData = null;
        // Only the first usable image of each kind is kept. For example, sections holding WL, WL
        // and UV images yield one WL and one UV entry. A WL image with an empty path is skipped,
        // so a later WL image can fill the slot. Other image types are ignored.
        for (DetDataSectionMode sectionMode : sections) {
            for (DataImageMode imageMode : sectionMode.getDataImageModeList()) {
                ImageType imageType = imageMode.getImageType();
                if (imageType == ImageType.ImageTypeWL && wlImageData == null) {
                    wlImageData = getImageData(imageMode, clientId, userId, 25, deviceVersion, takeTime);
                } else if (imageType == ImageType.ImageTypeUV && uvImageData == null) {
                    uvImageData = getImageData(imageMode, clientId, userId, 25, deviceVersion, takeTime);
                } else if (imageType == ImageType.ImageTypePL && plImageData == null) {
                    plImageData = getImageData(imageMode, clientId, userId, 25, deviceVersion, takeTime);
                }
            }
        }
        // Entries are added in fixed WL, UV, PL order regardless of where they appeared, so the
        // list has zero to three entries.
        if (wlImageData != null) {
            imageDataList.add(wlImageData);
        }
        if (uvImageData != null) {
            imageDataList.add(uvImageData);
        }
        if (plImageData != null) {
            imageDataList.add(plImageData);
        }
        return imageDataList;
    }

    @Override
    public void onClick(View v) {

    }
}
