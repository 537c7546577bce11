/*
 * Runs the live mirror preview for the first capture of the follow flow and opens
 * DetectionFollowEnsureActivity with the result. initListeners binds the preview surface, status
 * views and mask and registers for surface callbacks; initData2 then attaches the title-bar,
 * photo-button and mask listeners. updateStatus shows the connection state in the offline view,
 * status image, spinner and face indicator. prepareAnalysis, onAnalysisStart and onAnalysisFinish
 * move the photo button through its labels. Unlike the later screens it registers no close-trace
 * receiver, and back returns RESULT_OK.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.cblib.ui.base.BaseDialogFragment;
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

public class DetectionFollowPreviewActivity extends BaseMirrorPreviewActivityV3 implements BaseDialogFragment.OnItemSelectListener {

    private TitleBar titleBar;
    private CBSurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private PreviewMaskView previewMask;
    private ProgressBar progressBar;
    private ImageView statusImage;
    /**
     * Face indicator: its selected drawable when online and a no-status drawable when offline.
     */
    ImageView noStatusImage;
    Button takePhotoButton;
    /**
     * Visible only while the status is Offline.
     */
    protected View offlineView;

    private CBDetectionType detectionType;
    private int detectionTypeCode;

    DetectionTypeView detectionTypeView;

    private int pendingIndex = 0;

    private int grayColor = Color.parseColor("#A3A3A3");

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
    public void updateStatus(final CBMirrorStatus status) {
        // The offline view is toggled before the switch, and only when its current visibility
        // differs; a view that is INVISIBLE is never changed by either branch.
        if (status == CBMirrorStatus.Offline) {
            if (offlineView.getVisibility() == View.GONE) {
                offlineView.setVisibility(View.VISIBLE);
            }
        } else {
            if (offlineView.getVisibility() == View.VISIBLE) {
                offlineView.setVisibility(View.GONE);
            }
        }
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
     * Besides the shared placeholder handling, sets the face indicator to its selected drawable.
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
        noStatusImage.setImageResource(R.drawable.face_right_selected);
    }

    /**
     * Offline also swaps the face indicator to the no-status drawable.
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
        noStatusImage.setImageResource(R.drawable.face_no_status);
    }

    /**
     * Only the spinner changes while preparing.
     */
    private void showPreparingState() {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Playing clears the status image and spinner; the face indicator keeps its last drawable.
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
    protected void prepareAnalysis() {
        // First label of the capture cycle, shown before analysis starts.
        takePhotoButton.setText(R.string.detection_cap_taking);
    }

    @Override
    public void onAnalysisStart() {
        super.onAnalysisStart();
        takePhotoButton.setText(R.string.det_t_analysing);
    }

    @Override
    public void onAnalysisFinish(AnalysisResult result) {
        super.onAnalysisFinish(result);
        // Enabled again whatever the outcome; on a null result a toast is shown and the user stays
        // here to retry.
        takePhotoButton.setEnabled(true);
        if (result == null) {
            showToast(R.string.take_analysis_failed);
            return;
        }
        Log.i(TAG, "onSuccess: imageFile:" + result.getPhoto().getWhiteImagePath());
        // Only the new result is sent, as result1, with the all-dimensions code; this screen stays
        // underneath, so retake on the confirm screen comes back here.
        Intent intent = new Intent(this, DetectionFollowEnsureActivity.class);
        intent.putExtra("detectionType", detectionTypeCode);
        intent.putExtra("result1", result);
        startActivity(intent);
    }

    @Override
    protected void applyImageType(CBImageType imageType) {
        detectionTypeView.selectType(imageType);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void resetPreview() {
        takePhotoButton.setText(R.string.detection_take_photo);
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before closing, so a caller that started this screen for a result sees OK
        // even when the user backs out.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detection_follow_right_preview;
    }

    @Override
    protected void loadData() {
        // Fixed to the GroupDimensionAll code rather than read from the intent; the value is
        // forwarded as the detectionType extra.
        detectionTypeCode = GroupDataDimension.GroupDimensionAll.getCode();
        detectionType = DetectionTypeMapper.toDetectionType(GroupDataDimension.fromCode(detectionTypeCode));

        detectionTypeView = findViewById(R.id.detection_type);
        CBImageType imageType = DetectionTypeMapper.toImageType(detectionType);
        detectionTypeView.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this, imageType));
        // Gives the base class the starting image type.
        setLightType(imageType);
        detectionTypeView.setOnLightItemClickListener(new DetectionTypeListener2(this));
    }

    private void updateSubMenuState(CBVideoStatus status) {
        // Only the Online status gives the online chip.
        updateStatusView(titleBar.getSubMenuView(), status == CBVideoStatus.Online);
    }

    @Override
    public void onItemClick(int code) {

    }

    @Override
    protected void initData2() {
        // Depends on the views bound in initListeners; the navigation item gets both a click and a
        // long-click handler.
        titleBar.setNavigationOnClickListener(new BackClickListener(this));
        titleBar.getTvNavigation().setOnLongClickListener(new LongClickListener(this));
        takePhotoButton.setOnClickListener(new TakePhotoClickListener2(this));
        previewMask.setOnTouchListener(new PreviewTouchListener2(this));
        titleBar.getSubMenuView().setOnClickListener(new UnconnectedClickListener2(this));
    }

    @Override
    protected void initListeners() {
        titleBar = findViewById(R.id.title_bar);
        surfaceView = findViewById(R.id.surfaceView);
        progressBar = findViewById(R.id.progress_loading);
        statusImage = findViewById(R.id.iv_status);
        noStatusImage = findViewById(R.id.iv_right_no_status);
        // Looked up here because updateStatus uses it on every status change.
        offlineView = findViewById(R.id.view_offline);
        TextView partLabel = findViewById(R.id.tv_detection_part);
        String text = getString(R.string.detection_follow_text2);
        Pattern pattern = Pattern.compile("右脸");
        partLabel.setText(GeneralUtil.highlightPattern(text, pattern, ContextCompat.getColor(activity, R.color.title_color)));
        takePhotoButton = findViewById(R.id.btn_take_photo);
        previewMask = findViewById(R.id.preview);
        // Set up only when the mask exists; the values are fixed constants.
        if (previewMask != null) {
            previewMask.setZOrderMediaOverlay(true);
            previewMask.setRadius(300);
            previewMask.setYOffset(80);
        }

        surfaceHolder = surfaceView.getHolder();
        // Surface lifecycle events are delivered to this activity and handled by the base class,
        // and getPreviewHolder returns this holder.
        surfaceHolder.addCallback(this);
    }
}
