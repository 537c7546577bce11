/*
 * Confirms the second capture of the follow flow and holds both results until the user goes on.
 * initListeners binds the views and registers the close-trace receiver, initData2 attaches the
 * click handlers, and loadData reads result1, result2 and the detection-type code and then
 * previews the second photo. Retake finishes back to DetectionFollowLeftPreviewActivity, while
 * next step hands both results to DetectionSkinConditionActivity and finishes. A close-trace
 * broadcast also finishes the screen, and onDestroy unregisters the receiver.
 */
package com.zenvonix.detection.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;
import com.zenvonix.detection.R;
import com.zenvonix.detection.ui.widget.DetectionTypeView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DetectionFollowLeftEnsureActivity extends CommonActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private Button reTakePhotoButton;
    private Button nextStepButton;
    private SimpleDraweeView previewImage;
    private CloseTraceReceiver closeReceiver;

    /**
     * First capture, passed through unchanged from the earlier screens and only forwarded when the
     * user taps next step.
     */
    private AnalysisResult analysisResult1;
    /**
     * Second capture; the preview image comes only from this result.
     */
    private AnalysisResult analysisResult2;
    private int detectionTypeCode;
    private CBDetectionType detectionType;
    /**
     * Replaced in loadData with the image types mapped from the dimension-derived detection type.
     */
    private List<CBImageType> imageTypes = new ArrayList<>();

    @Override
    protected void initData2() {
        // Uses titleBar and the buttons bound in initListeners, which must run before this.
        titleBar.setNavigationOnClickListener(new FollowLeftEnsureCloseListener(this));
        reTakePhotoButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        titleBar = findViewById(R.id.title_bar);

        previewImage = findViewById(R.id.dv_left_preview);
        reTakePhotoButton = findViewById(R.id.btn_re_take_photo);
        nextStepButton = findViewById(R.id.btn_next_step);
        TextView partLabel = findViewById(R.id.tv_detection_part);
        String text = getString(R.string.detection_follow_text3);
        Pattern pattern = Pattern.compile("左脸");
        partLabel.setText(GeneralUtil.highlightPattern(text, pattern, ContextCompat.getColor(activity, R.color.title_color)));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broast_cast_close_trace");
        closeReceiver = new CloseTraceReceiver();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(closeReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detection_follow_left_ensure;
    }

    @Override
    protected void loadData() {
        analysisResult1 = getIntent().getParcelableExtra("result1");
        analysisResult2 = getIntent().getParcelableExtra("result2");
        detectionTypeCode = getIntent().getIntExtra("detectionType", -1);
        detectionType = DetectionTypeMapper.toDetectionType(GroupDataDimension.fromCode(detectionTypeCode));

        imageTypes = DetectionTypeMapper.imageTypesOfDetection(detectionType);
        DetectionTypeView detectionTypeView = findViewById(R.id.detection_type);
        // This local hides the field: the image type and the layout listener use the type decoded
        // straight from the code by CBDetectionType.fromCode, while imageTypes above came from the
        // GroupDataDimension mapping.
        CBDetectionType detectionType = CBDetectionType.fromCode(detectionTypeCode);
        CBImageType imageType = DetectionTypeMapper.toImageType(detectionType);
        detectionTypeView.getViewTreeObserver().addOnGlobalLayoutListener(new DetectionTypeLayoutListener2(this, detectionTypeView, detectionType, imageType));
        showPreviewImage(imageType);
        detectionTypeView.setOnLightItemClickListener(new DetectionTypeSelectListener(this));
    }

    @Override
    public void onClick(View v) {
        // Retake closes this screen so the left preview, still on the back stack, can capture
        // again; its onResume puts the take-photo label back.
        if (v.getId() == R.id.btn_re_take_photo) {
            this.finish();
            Analytics.trackEventByRegion(activity, "TestEveryWeek_ReShoot_click");
        } else if (v.getId() == R.id.btn_next_step) {
            // Both results go forward under the same keys they arrived with; finish() drops this
            // screen from the back stack, and both analytics events are still sent after it.
            Intent intent = new Intent();
            intent.setClass(this, DetectionSkinConditionActivity.class);
            intent.putExtra("result1", analysisResult1);
            intent.putExtra("result2", analysisResult2);
            startActivity(intent);
            finish();
            Analytics.trackEventByRegion(activity, "TestEveryWeek_LookResult_click");
            Analytics.trackEventByRegion(activity, "TestEveryWeek_TodaySSkin_SkinDiary_click");
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    /**
     * Finishes the activity on the close-trace broadcast.
     */
    class CloseTraceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("broast_cast_close_trace".equals(intent.getAction())) {
                finish();
            }
        }
    }

    protected void showPreviewImage(CBImageType imageType) {
        if (analysisResult2 == null || analysisResult2.getPhoto() == null) {
            return;
        }
        if (imageType == CBImageType.CBImageTypeOfWhite) {
            previewImage.setImageURI("file://" + analysisResult2.getPhoto().getWhiteImagePath());
        } else if (imageType == CBImageType.CBImageTypeOfPolarized) {
            previewImage.setImageURI("file://" + analysisResult2.getPhoto().getPolarizedImagePath());
        } else {
            previewImage.setImageURI("file://" + analysisResult2.getPhoto().getOtherImagePath());
        }
    }
}
