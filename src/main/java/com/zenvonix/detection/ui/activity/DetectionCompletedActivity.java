/*
 * Shows the photo from a finished detection and lets the user move on to its analysis. loadData
 * reads the AnalysisResult, the detection type code and the display name from the intent. It maps
 * the code to a detection type and then to an image type, and shows the matching photo. Choosing a
 * body part calls navigateToAnalysis, which forwards the type, the selected part code and the
 * result to DetectionResultAnalysisActivity and closes this screen. loadData dereferences the
 * views found in initListeners, so initListeners has to run first.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.widget.Button;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;
import com.zenvonix.detection.R;
import com.zenvonix.detection.ui.view.DetectionPartsView;
import com.zenvonix.detection.ui.widget.DetectionTypeView;
import com.zenvonix.detection.ui.widget.PreviewMaskView;
import com.facebook.drawee.view.SimpleDraweeView;

public class DetectionCompletedActivity extends CommonActivity implements DetectionPartsView.PartClickListener {

    private TitleBar titleBar;
    private SimpleDraweeView completedImage;
    private Button takePhotoButton;
    private DetectionPartsView partsView;
    DetectionTypeView typeView;
    PreviewMaskView previewMask;
    private int detectionType;
    private AnalysisResult analysisResult;
    CBDetectionType cbDetectionType;

    final void navigateToAnalysis() {
        // The part comes from partsView rather than from the click, with the unknown part used
        // only when partsView is null.
        TestPartType partType  = partsView == null ? TestPartType.TestPartTypeUnknown : partsView.getPartType();
        Intent intent = new Intent(this, DetectionResultAnalysisActivity.class);
        intent.putExtra("detectionType", detectionType);
        intent.putExtra("partType", partType.getCode());
        intent.putExtra("result", analysisResult);
        startActivity(intent);
        // finish removes this screen, so going back from the analysis skips it.
        finish();
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        completedImage = (SimpleDraweeView) findViewById(R.id.iv_detection_completed);
        takePhotoButton = (Button) findViewById(R.id.btn_take_photo);
        partsView = (DetectionPartsView) findViewById(R.id.detection_part_layout);
        partsView.setPartClickListener(this);
        typeView = (DetectionTypeView) findViewById(R.id.detection_type);
        previewMask = (PreviewMaskView) findViewById(R.id.previewMask);
        if (previewMask != null) {
            // setZOrderOnTop puts the mask's surface above the window, and the translucent format
            // lets content under its transparent pixels show through.
            previewMask.setZOrderOnTop(true);
            SurfaceHolder mSurfaceHolder = previewMask.getHolder();
            mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        }
    }

    @Override
    protected int getLayoutId() {
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return R.layout.activity_detection_completed;
    }

    @Override
    protected void loadData() {
        analysisResult = (AnalysisResult) getIntent().getParcelableExtra("result");
        // A missing extra gives -1, which is passed to GroupDataDimension.fromCode unchanged.
        detectionType = getIntent().getIntExtra("detectionType", -1);
        cbDetectionType = DetectionTypeMapper.toDetectionType(GroupDataDimension.fromCode(detectionType));

        String detName = getIntent().getStringExtra("detectionName");
        titleBar.setTitleBarText(detName);
        CBImageType mImageType = DetectionTypeMapper.toImageType(cbDetectionType);
        // The type view is filled only after its first layout pass, through
        // CompletedLayoutListener with the chosen image type.
        typeView.getViewTreeObserver().addOnGlobalLayoutListener(new CompletedLayoutListener(this,mImageType));
        showCompletedImage(mImageType);
        typeView.setOnLightItemClickListener(new DetectionTypeListener(this));

        partsView.configure(GroupDataDimension.fromCode(detectionType), 2, ContextCompat.getColor(activity, R.color.margin_bg), ContextCompat.getColor(activity, R.color.title_color));
    }

    @Override
    public void onPartClick(TestPartType partType) {
        // The partType argument is only logged; navigateToAnalysis asks partsView for the part
        // itself.
        Logger.info(TAG,"partType = " + partType);
        navigateToAnalysis();
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new DetectionCompletedFinishListener(this));
        takePhotoButton.setOnClickListener(new CompletedActionClickListener(this));
    }

    protected void showCompletedImage(CBImageType mImageType) {
        if (analysisResult != null && analysisResult.getPhoto() != null) {
            if (mImageType == CBImageType.CBImageTypeOfWhite) {
                completedImage.setImageURI("file://" + analysisResult.getPhoto().getWhiteImagePath());
            } else if (mImageType == CBImageType.CBImageTypeOfPolarized) {
                completedImage.setImageURI("file://" + analysisResult.getPhoto().getPolarizedImagePath());
            } else {
                completedImage.setImageURI("file://" + analysisResult.getPhoto().getDefaultImagePath());
            }
        }
    }

}
