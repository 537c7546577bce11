/*
 * Shows the photo from the first capture of the follow flow and lets the user retake it or
 * continue to the second capture. initListeners looks up the views and registers the close-trace
 * receiver. initData2 then attaches the click handlers. loadData reads the passed result and
 * detection-type code, works out the image type and shows the matching photo file. Retake finishes
 * this screen, while next step sends the result as result1 to DetectionFollowLeftPreviewActivity
 * and finishes; a close-trace broadcast also finishes the screen, and onDestroy releases the
 * receiver.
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
import com.zenvonix.cblib.common.utils.AppUtils;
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

import java.util.regex.Pattern;

public class DetectionFollowEnsureActivity extends CommonActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private Button reTakePhotoButton;
    private Button nextStepButton;
    private SimpleDraweeView previewImage;
    private TextView partLabel;

    /**
     * Result of the first capture, read from the result1 extra in loadData; if the extra is absent
     * it stays null and no preview is shown.
     */
    private AnalysisResult analysisResult;
    /**
     * Raw detection-type code from the intent, -1 when the extra is missing;
     * DetectionFollowPreviewActivity sends the GroupDimensionAll code.
     */
    private int detectionTypeCode;
    CBDetectionType detectionType;

    CloseTraceReceiver closeReceiver;

    /**
     * Uses titleBar and both buttons, so initListeners must have looked them up first; called
     * earlier, this throws NullPointerException.
     */
    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new FinishOnClickListener(this));
        reTakePhotoButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        titleBar = findViewById(R.id.title_bar);

        // The status chip is always drawn in its online look here; this screen does not follow the
        // live connection.
        updateStatusView(titleBar.getSubMenuView(), true);

        previewImage = findViewById(R.id.dv_right_preview);
        reTakePhotoButton = findViewById(R.id.btn_re_take_photo);
        nextStepButton = findViewById(R.id.btn_next_step);
        partLabel = findViewById(R.id.tv_detection_part);
        String text = getString(R.string.detection_follow_text2);
        // Only the text matching this fixed pattern is coloured with title_color; the rest of the
        // label keeps its default colour.
        Pattern pattern = Pattern.compile("右脸");
        partLabel.setText(GeneralUtil.highlightPattern(text, pattern, ContextCompat.getColor(activity, R.color.title_color)));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broast_cast_close_trace");
        closeReceiver = new CloseTraceReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(closeReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detection_follow_right_ensure;
    }

    @Override
    protected void loadData() {
        analysisResult = getIntent().getParcelableExtra("result1");
        detectionTypeCode = getIntent().getIntExtra("detectionType", -1);
        // The code is first turned into a GroupDataDimension and then mapped to a detection type;
        // the image type derived from that decides which photo file is previewed.
        detectionType = DetectionTypeMapper.toDetectionType(GroupDataDimension.fromCode(detectionTypeCode));

        DetectionTypeView detectionTypeView = findViewById(R.id.detection_type);
        CBImageType imageType = DetectionTypeMapper.toImageType(detectionType);
        detectionTypeView.getViewTreeObserver().addOnGlobalLayoutListener(new DetectionTypeLayoutListener(this, detectionTypeView, imageType));
        showPreviewImage(imageType);
        detectionTypeView.setOnLightItemClickListener(new FollowEnsureTypeListener(this));
    }

    @Override
    public void onClick(View v) {
        // finish() only schedules the close, so the analytics event after it still fires; the
        // preview screen that started this one stayed on the back stack and shows again.
        if (v.getId() == R.id.btn_re_take_photo) {
            this.finish();
            Analytics.trackEventByRegion(activity, "TestEveryWeek_ReShoot_click");
        } else if (v.getId() == R.id.btn_next_step) {
            // The result moves on as result1, which DetectionFollowLeftPreviewActivity later
            // forwards together with its own capture; finishing here keeps this screen out of the
            // back stack.
            Intent intent = new Intent();
            intent.setClass(this, DetectionFollowLeftPreviewActivity.class);
            intent.putExtra("result1", analysisResult);
            startActivity(intent);
            finish();
            Analytics.trackEventByRegion(activity, "TestEveryWeek_NextStep_click");
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    protected void showPreviewImage(CBImageType imageType) {
        if (analysisResult == null || analysisResult.getPhoto() == null) {
            return;
        }
        if (imageType == CBImageType.CBImageTypeOfWhite) {
            previewImage.setImageURI("file://" + analysisResult.getPhoto().getWhiteImagePath());
        } else if (imageType == CBImageType.CBImageTypeOfPolarized) {
            previewImage.setImageURI("file://" + analysisResult.getPhoto().getPolarizedImagePath());
        } else {
            previewImage.setImageURI("file://" + analysisResult.getPhoto().getOtherImagePath());
        }
    }

    /**
     * Restyles a status TextView as online or offline: the background drawable, label string and
     * text colour switch together. A null view is ignored.
     */
    protected void updateStatusView(TextView statusView, boolean isOnline)
    {
        if (statusView == null) {
            return;
        }
        // Setting a background resets the padding, so it is restored afterwards.
        int leftPadding = statusView.getPaddingLeft();
        int rightPadding = statusView.getPaddingRight();
        int topPadding = statusView.getPaddingTop();
        int bottomPadding = statusView.getPaddingBottom();

        if (isOnline) {
            statusView.setBackgroundResource(R.drawable.mirror_conn_status_online2);
            statusView.setText(R.string.inline);
            statusView.setTextColor(AppUtils.getColor(R.color.title_color));
        } else {
            statusView.setBackgroundResource(R.drawable.mirror_conn_status_offline);
            statusView.setText(R.string.offline);
            statusView.setTextColor(AppUtils.getColor(R.color.text_color));
        }
        statusView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * Finishes this activity when the close-trace action arrives; the action is checked again even
     * though the filter admits only that one action.
     */
    class CloseTraceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("broast_cast_close_trace".equals(intent.getAction())) {
                finish();
            }
        }
    }
}
