/*
 * Runs the camera preview for one skin detection type. It reads the type id and display name from
 * the launching intent, records analytics, sets up the title, parts and light-type views, and
 * routes touches and clicks to listener classes that receive this activity. The base preview class
 * calls prepareAnalysis, onAnalysisStart, onAnalysisFinish and resetPreview to move the shutter
 * button between its taking, analysing and ready states. Mirror status changes arrive through
 * updateStatus, which toggles the offline view, status image and loading view. A non-null analysis
 * result opens DetectionCompletedActivity.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.Logger;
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
import com.zenvonix.detection.ui.view.DetectionPartsView;
import com.zenvonix.detection.ui.widget.DetectionTypeView;
import com.zenvonix.detection.ui.widget.PreviewMaskView;

@c.a.a.d("activity://detection.preview")
public class DetectionPreviewActivity extends BaseMirrorPreviewActivityV3 {

    TitleBar titleBar;
    CBSurfaceView surfaceView;
    PreviewMaskView maskView;
    ImageView statusImage;
    View loadingView;
    protected View offlineView;
    TextView tipsView;
    Button takePhotoButton;
    DetectionPartsView partsView;
    DetectionTypeView typeView;

    /**
     * Holds the formatted title-bar text. onAnalysisFinish also passes it on as the detectionName
     * extra, so the next screen gets the formatted string rather than the raw name.
     */
    String title = "";
    /**
     * Raw id from the detectionType extra, or -1 when the extra is absent. It is kept so it can be
     * forwarded unchanged to the completed screen.
     */
    private int detectionTypeId;
    private CBDetectionType detectionType;

    private SurfaceHolder surfaceHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detection_main;
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        surfaceView = (CBSurfaceView) findViewById(R.id.surfaceView);
        loadingView = findViewById(R.id.ll_loading);
        offlineView = findViewById(R.id.view_offline);
        statusImage = (ImageView) findViewById(R.id.iv_status);
        tipsView = (TextView) findViewById(R.id.tv_cap_tips);
        takePhotoButton = (Button) findViewById(R.id.btn_take_photo);
        maskView = (PreviewMaskView) findViewById(R.id.preview);
        if (maskView != null) {
            // Places the mask's surface above the camera preview surface so the overlay stays
            // visible over the video.
            maskView.setZOrderMediaOverlay(true);
            maskView.setRadius(300);
            maskView.setYOffset(80);
        }

        // The activity registers itself as the holder's callback, so surface lifecycle events
        // reach it. getPreviewHolder hands this same holder to the base class.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        partsView = (DetectionPartsView) findViewById(R.id.detection_part_layout);
    }

    @Override
    protected DisplaySurface getPreviewView() {
        return surfaceView;
    }

    @Override
    protected SurfaceHolder getPreviewHolder() {
        return surfaceHolder;
    }

    @Override
    protected void loadData() {
        // The id is mapped through GroupDataDimension and then DetectionTypeMapper. The analytics
        // switch and getDetectionType both use the mapped value.
        detectionTypeId = getIntent().getIntExtra("detectionType", -1);
        detectionType = DetectionTypeMapper.toDetectionType(GroupDataDimension.fromValue(detectionTypeId));

        //常规测试按钮
        Analytics.trackEventByRegion(activity, "homepage_NormalTest_click");

        //统计，具体哪个检测部位
        switch (detectionType) {
            // Every visit logs the general test event first. Only these six types add a
            // type-specific event; any other type logs nothing more.
            case DetectionTypeMoist:
                //保湿
                Analytics.trackEventByRegion(activity, "homepage_moisture_click");
                break;
            case DetectionTypeSensitive:
                //敏感
                Analytics.trackEventByRegion(activity, "homepage_sensitiveness_click");
                break;
            case DetectionTypeBlackHead:
                //黑头
                Analytics.trackEventByRegion(activity, "homepage_blackhead_click");
                break;
            case DetectionTypeSunscreens:
                //防晒
                Analytics.trackEventByRegion(activity, "homepage_sunscreen_click");
                break;
            case DetectionTypePigment:
                //色斑
                Analytics.trackEventByRegion(activity, "homepage_pigmentation_click");
                break;
            case DetectionTypeClean:
                //清洁
                Analytics.trackEventByRegion(activity, "homepage_cleansing_click");
                break;
            default:
                break;
        }

        // The string resource is a format pattern, and the detectionName extra is substituted into
        // its placeholder.
        title = String.format(getString(R.string.detection_title_bar), getIntent().getStringExtra("detectionName"));
        titleBar.setTitleBarText(title);
        partsView.configure(GroupDataDimension.fromValue(detectionTypeId), 1,
				ContextCompat.getColor(activity, R.color.margin_bg),
				ContextCompat.getColor(activity, R.color.title_color));

        // typeView is looked up here, not in initListeners, so applyImageType only works once
        // loadData has run.
        typeView = (DetectionTypeView) findViewById(R.id.detection_type);
        CBImageType type = DetectionTypeMapper.toImageType(detectionType);
        // The image type comes from the same mapped detection type. The layout listener receives
        // it on each global layout pass of typeView, while setLightType applies it immediately.
        typeView.getViewTreeObserver().addOnGlobalLayoutListener(new DetectionImageLayoutListener(this, type));
        setLightType(type);
        typeView.setOnLightItemClickListener(new DetectionTypeListener3(this));
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new PreviewCloseListener(this));
        takePhotoButton.setOnClickListener(new PreviewTakePhotoListener(this));
        titleBar.setMenuOnClickListener(new PreviewActionClickListener(this));
        // Touches are taken from the mask overlay, which sits on top of the preview surface.
        maskView.setOnTouchListener(new PreviewTouchListener3(this));
        titleBar.getSubMenuView().setOnClickListener(new ConnectClickListener(this));
    }

    @Override
    public void onAnalysisStart() {
        super.onAnalysisStart();
        // Only the label changes here. The button stays disabled from prepareAnalysis until
        // onAnalysisFinish or resetPreview enables it again.
        takePhotoButton.setText(R.string.det_t_analysing);
    }

    @Override
    public void onAnalysisFinish(AnalysisResult data) {
        super.onAnalysisFinish(data);
        // The button is re-enabled even when data is null. Only a non-null result opens the
        // completed screen; otherwise the user stays on the preview.
        takePhotoButton.setEnabled(true);
        if (data != null) {
            Logger.info(TAG, "onSuccess: imageFile:" + data.getPhoto().getFilePath());
            Intent intent = new Intent(activity, DetectionCompletedActivity.class);
            intent.putExtra("detectionName", title);
            intent.putExtra("detectionType", detectionTypeId);
			intent.putExtra("result", data);
            startActivity(intent);
        }
    }

    @Override
    public void onAnalysisFailed(Throwable throwable) {
        super.onAnalysisFailed(throwable);
    }

    @Override
    protected void resetPreview() {
        takePhotoButton.setText(R.string.detection_take_photo);
        takePhotoButton.setEnabled(true);
    }

    @Override
    protected CBDetectionType getDetectionType() {
        return detectionType;
    }

    @Override
    protected void applyImageType(CBImageType type) {
        typeView.selectType(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the connect indicator from the current SDK connection every time the screen
        // returns to the foreground.
        updateSubMenu(isSdkConnected() ? CBVideoStatus.Online : CBVideoStatus.Offline);
    }

    @Override
    protected void prepareUi() {
    }

    void performAction() {
        startFirmwareUpgrade();
    }

    @Override
    protected void prepareAnalysis() {
        takePhotoButton.setText(R.string.detection_cap_taking);
        // Disabling the button here blocks a second capture until onAnalysisFinish or resetPreview
        // enables it again.
        takePhotoButton.setEnabled(false);
        tipsView.setText(R.string.detection_take_after_tips);
    }

    @Override
    protected void updateStatus(CBMirrorStatus status) {
        // The offline view is shown only for Offline and hidden for every other status. The
        // visibility checks skip setVisibility when the state already matches.
        if (status == CBMirrorStatus.Offline) {
            if(offlineView.getVisibility() == View.GONE)
                offlineView.setVisibility(View.VISIBLE);
        } else {
            if(offlineView.getVisibility()  == View.VISIBLE)
                offlineView.setVisibility(View.GONE);
        }
        // Online shows the status image on the grayColor background. Offline keeps its image but
        // clears the background. Preparing shows the loading view and the pre-capture tips.
        // Playing hides both the image and the loading view. Any other status changes nothing
        // here.
        switch (status) {
            case Online:
                showOnlineState();
                break;
            case Offline:
                showOfflineState();
                break;
            case Preparing:
                showPreparingState();
                break;
            case Playing:
                hideStatusImage();
                break;
            default:
                break;
        }
    }


    private int grayColor = Color.parseColor("#A3A3A3");

    private void updateSubMenu(CBVideoStatus status) {
        // The indicator has two states, so any status other than Online is shown as offline.
        updateStatusView(titleBar.getSubMenuView(), status == CBVideoStatus.Online);
    }

    private void showOnlineState() {
        updateSubMenu(CBVideoStatus.Online);
        // Clearing the image resource leaves only the background color visible.
        statusImage.setImageResource(0);
        statusImage.setBackgroundColor(grayColor);
        if (statusImage.getVisibility() != View.VISIBLE) {
            statusImage.setVisibility(View.VISIBLE);
        }
        loadingView.setVisibility(View.GONE);
    }

    private void showOfflineState() {
        updateSubMenu(CBVideoStatus.Offline);
        statusImage.setBackgroundResource(0);
        if (statusImage.getVisibility() != View.VISIBLE) {
            statusImage.setVisibility(View.VISIBLE);
        }
        loadingView.setVisibility(View.GONE);
    }

    private void showPreparingState() {
        loadingView.setVisibility(View.VISIBLE);
        tipsView.setText(R.string.detection_take_before_tips);
    }

    private void hideStatusImage() {
        if (statusImage.getVisibility() != View.GONE) {
            statusImage.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.GONE);
    }

}
