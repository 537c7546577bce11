/*
 * Runs the live mirror preview for the second capture and turns a finished analysis into the
 * second confirm screen. The base class works through the overridden hooks: it gets the surface
 * holder and view bound in initListeners, passes connection status to updateStatus, and reports
 * analysis through onAnalysisStart and onAnalysisFinish. loadData fixes the detection type to the
 * all-dimensions code and keeps the first capture read from result1. On success both captures go
 * to DetectionFollowLeftEnsureActivity while this screen stays on the back stack, and a
 * close-trace broadcast finishes it.
 */
package com.zenvonix.detection.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;
import com.zenvonix.cblib.mirror.v21.enums.CBMirrorStatus;
import com.zenvonix.cblib.mirror.v21.enums.CBVideoStatus;
import com.zenvonix.cblib.mirror.v21.gui.CBSurfaceView;
import com.zenvonix.cblib.mirror.v21.gui.DisplaySurface;
import com.zenvonix.detection.R;
import com.zenvonix.detection.ui.widget.DetectionTypeView;
import com.zenvonix.detection.ui.widget.PreviewMaskView;

import java.util.regex.Pattern;

public class DetectionFollowLeftPreviewActivity extends BaseMirrorPreviewActivityV3 {

    private TitleBar titleBar;
    private CBSurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private PreviewMaskView previewMask;
    private ProgressBar progressBar;
    private ImageView statusImage;
    /**
     * Its label follows the capture cycle: take-photo at rest and after resume, analysing while
     * analysis runs.
     */
    Button takePhotoButton;

    /**
     * Parsed once per instance; used as the placeholder background while online but not yet
     * playing.
     */
    private int grayColor = Color.parseColor("#A3A3A3");

    /**
     * First capture carried over from DetectionFollowEnsureActivity; forwarded as result1 after
     * the second analysis.
     */
    private AnalysisResult analysisResult;

    private CBDetectionType detectionType;
    private int detectionTypeCode;
    CloseTraceReceiver closeReceiver;

    DetectionTypeView detectionTypeView;

    @Override
    protected CBDetectionType getDetectionType() {
        return detectionType;
    }

    @Override
    protected void prepareUi() {
    }

    @Override
    protected SurfaceHolder getPreviewHolder() {
        return surfaceHolder;
    }

    @Override
    protected DisplaySurface getPreviewView() {
        return surfaceView;
    }

    @Override
    protected void loadData() {
        // The code is not read from the intent; it is always the GroupDimensionAll code, and the
        // same value is sent on as the detectionType extra.
        detectionTypeCode = GroupDataDimension.GroupDimensionAll.getCode();
        detectionType = DetectionTypeMapper.toDetectionType(GroupDataDimension.fromCode(detectionTypeCode));
        analysisResult = getIntent().getParcelableExtra("result1");

        detectionTypeView = findViewById(R.id.detection_type);
        CBImageType imageType = DetectionTypeMapper.toImageType(detectionType);
        detectionTypeView.getViewTreeObserver().addOnGlobalLayoutListener(new DetectionLayoutListener(this, imageType));
        // Hands the starting image type to the base class's setLightType.
        setLightType(imageType);
        detectionTypeView.setOnLightItemClickListener(new FollowLeftPreviewTypeListener(this));
    }

    @Override
    protected void prepareAnalysis() {

    }

    @Override
    public void onAnalysisStart() {
        super.onAnalysisStart();
        takePhotoButton.setText(R.string.det_t_analysing);
    }

    @Override
    public void onAnalysisFinish(AnalysisResult result) {
        super.onAnalysisFinish(result);
        // Enabled again on both outcomes, so the user can try again after a failed analysis; a
        // null result only shows a toast and stays on this screen.
        takePhotoButton.setEnabled(true);
        if (result == null) {
            showToast(R.string.take_analysis_failed);
            return;
        }
        Log.i(TAG, "onSuccess: imageFile:" + result.getPhoto().getWhiteImagePath());
        // This activity is not finished, so retake on the confirm screen returns here; the earlier
        // capture goes as result1 and the new one as result2.
        Intent intent = new Intent(this, DetectionFollowLeftEnsureActivity.class);
        intent.putExtra("detectionType", detectionTypeCode);
        intent.putExtra("result1", analysisResult);
        intent.putExtra("result2", result);
        startActivity(intent);
    }

    @Override
    protected void applyImageType(CBImageType imageType) {
        // Keeps the selector view's highlighted item in step with the given image type.
        detectionTypeView.selectType(imageType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the prompt back when returning from the confirm screen, where the label may still
        // read analysing.
        takePhotoButton.setText(R.string.detection_take_photo);
    }

    @Override
    protected void resetPreview() {
        takePhotoButton.setText(R.string.detection_take_photo);
    }

    @Override
    protected void updateStatus(final CBMirrorStatus status) {
        switch(status) {
            case Online:
                showOnlineState();
                break;
            case Offline:
                showOfflineState();
                break;
            case Playing:
                showPlayingState();
                break;
            case Preparing:
                showPreparingState();
                break;
            default:
                break;
        }
    }

    /**
     * Online but not playing: a gray placeholder replaces any image, the spinner hides and the
     * title chip shows online. The visibility checks skip setVisibility calls that would change
     * nothing.
     */
    private void showOnlineState() {
        updateSubMenuState(CBVideoStatus.Online);
        statusImage.setImageResource(0);
        statusImage.setBackgroundColor(grayColor);
        if (statusImage.getVisibility() != View.VISIBLE) {
            statusImage.setVisibility(View.VISIBLE);
        }
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Offline clears the background but keeps the status image visible, and marks the chip
     * offline.
     */
    private void showOfflineState() {
        updateSubMenuState(CBVideoStatus.Offline);
        statusImage.setBackgroundResource(0);
        if (statusImage.getVisibility() != View.VISIBLE) {
            statusImage.setVisibility(View.VISIBLE);
        }
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Preparing only shows the spinner; the status image keeps whatever state it had.
     */
    private void showPreparingState() {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Playing hides both the status image and the spinner.
     */
    private void showPlayingState() {
        if (statusImage.getVisibility() != View.GONE) {
            statusImage.setVisibility(View.GONE);
        }
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData2() {
        // All four views were bound in initListeners, which has to run before this.
        titleBar.setNavigationOnClickListener(new FinishClickListener(this));
        titleBar.getSubMenuView().setOnClickListener(new UnconnectedClickListener(this));
        takePhotoButton.setOnClickListener(new TakePhotoClickListener(this));
        previewMask.setOnTouchListener(new PreviewTouchListener(this));
    }

    @Override
    protected void initListeners() {
        titleBar = findViewById(R.id.title_bar);
        surfaceView = findViewById(R.id.surfaceView);
        progressBar = findViewById(R.id.progress_loading);
        statusImage = findViewById(R.id.iv_status);
        TextView partLabel = findViewById(R.id.tv_detection_part);
        String text = getString(R.string.detection_follow_text3);
        Pattern pattern = Pattern.compile("左脸");
        partLabel.setText(GeneralUtil.highlightPattern(text, pattern, ContextCompat.getColor(activity, R.color.title_color)));
        takePhotoButton = findViewById(R.id.btn_take_photo);
        previewMask = findViewById(R.id.preview);

        // The mask is set up only when the layout has it; the radius and vertical offset are fixed
        // values handed to the mask.
        if (previewMask != null) {
            previewMask.setZOrderMediaOverlay(true);
            previewMask.setRadius(300);
            previewMask.setYOffset(80);
        }

        surfaceHolder = surfaceView.getHolder();
        // addCallback takes a SurfaceHolder.Callback, so the surface's lifecycle events come to
        // this activity through the base class.
        surfaceHolder.addCallback(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broast_cast_close_trace");
        closeReceiver = new CloseTraceReceiver();
        registerReceiver(closeReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detection_follow_left_preview;
    }

    private void updateSubMenuState(CBVideoStatus status) {
        // Only the Online status gives the online look; every other status, Offline included,
        // gives the offline one.
        updateStatusView(titleBar.getSubMenuView(), status == CBVideoStatus.Online);
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver registered in initListeners.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    /**
     * Lets another screen close this preview by broadcasting the close-trace action.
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
