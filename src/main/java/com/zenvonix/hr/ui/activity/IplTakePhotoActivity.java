/*
 * Runs the photo step of an IPL hair-removal session. It shows a live camera preview on a
 * SurfaceView, takes a picture or lets the user pick one, and hands a single IplHrPartRecord to
 * IplTakePhotoConfirmActivity. openCamera and releaseCamera share the camera, previewing and
 * cameraId fields, and openCamera does nothing while camera is non-null, so any switch must
 * release first. The body part comes from the current plan in HairRemoveManager: selectFirstPart
 * writes the first remaining part into the plan before updateTips reads it back. Results return
 * through onActivityResult, where code 188 from the picture selector builds a record and opens the
 * confirm screen, and code 1110 from that screen clears the records and restarts the preview.
 */
package com.zenvonix.hr.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.photoview.SmoothImageView;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHrRecord.IplHrPartRecord;
import com.zenvonix.hr.mudule.IplNursingData;
import com.zenvonix.hr.ui.view.PreviewMaskView;
import com.zenvonix.hr.view.IplGuideDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class IplTakePhotoActivity extends IplBaseNursingActivity implements DialogInterface.OnDismissListener {
    private ImageView exchangeView;
    private ImageView photoView;
    ImageView shutterView;
    private ImageView okView;
    private TextView tipsText;
    private String tips = "";
    private IplGuideDialog guideFragment;
    private TitleBar titleBar;
    private SmoothImageView photoImage;
    private SurfaceView surfaceView;
    PreviewMaskView previewMaskView;

    /**
     * Counts shutter attempts. onTakePhoto raises it before calling takePicture, even if that call
     * then throws, and onBackPressed treats any nonzero count as a reason to ask before leaving.
     */
    private int takeCount = 0;
    /**
     * These callbacks are built with this activity. onTakePhoto passes the shutter and picture
     * callbacks to takePicture and gives no raw callback.
     */
    Camera.ShutterCallback shutterCallback = new ShutterCallbackLogger(this);
    Camera.PictureCallback pictureCallback = new PhotoTakenCallback(this);
    /**
     * Registered on the SurfaceView's holder in initListeners, so surface lifecycle events reach
     * it from then on.
     */
    private SurfaceHolder.Callback surfaceCallback = new PreviewSurfaceCallback(this);
    Camera camera;
    String tempPhotoPath;
    /**
     * True only between a successful startPreview and releaseCamera. onTakePhoto needs it true,
     * and onShutterClick uses it to choose between restoring the preview views and switching
     * cameras.
     */
    boolean previewing = false;

    /**
     * Set by openCamera to whether cameraId 1 was opened. It starts true even though cameraId
     * starts at 0.
     */
    boolean frontCamera = true;

    private Camera.Parameters cameraParameters;
    /**
     * Holds 0 or 1; openCamera passes it to Camera.open and forces 0 when the device reports a
     * single camera.
     */
    private int cameraId = 0;
    /**
     * Part being photographed. updateTips and selectFirstPart copy it from the current plan, each
     * new record stores it, and onSkip removes it from the plan's list.
     */
    int partId;

    /**
     * After addPhotoRecord it holds exactly one record. The record is sent to the confirm screen,
     * and the list is emptied again when that screen returns.
     */
    ArrayList<IplHrPartRecord> photoRecords = new ArrayList<>();

    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_take_photo;
    }

    @Override
    protected void initListeners() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        previewMaskView = (PreviewMaskView) findViewById(R.id.previewMaskView);
        if(previewMaskView!=null) {
            // Puts the mask's surface above the camera SurfaceView's surface, so the overlay stays
            // visible over the preview.
            previewMaskView.setZOrderMediaOverlay(true);
        }
        surfaceView.setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(surfaceCallback);
        photoImage = (SmoothImageView) findViewById(R.id.iv_gesture_photo);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        exchangeView = (ImageView) findViewById(R.id.iv_exchange);
        photoView = (ImageView) findViewById(R.id.iv_photo);
        shutterView = (ImageView) findViewById(R.id.iv_shutter);
        okView = (ImageView) findViewById(R.id.iv_ok);
    }

    @Override
    protected void loadData() {
        //根据part id 给出相应的提示内容
        if (AppPrefs.getPrefs().getBoolean("key_nursing_all", false)) {
            // In all-parts mode the first remaining part is written into the plan before
            // updateTips reads the plan's part id, so the tips name that part.
            selectFirstPart();
        }
        updateTips();

        // The guide keeps showing until onDismiss stores this flag as true.
        if (!AppPrefs.getPrefs().getBoolean("key_showed_ipl_takephoto_guide", false)) {
            showGuide();
        }
    }

    private void updateTips() {
        // Reads the part from the plan, not from this field, so it reflects whatever
        // selectFirstPart or other code last stored there.
        partId = HairRemoveManager.getInstance().getCurrentPlan().getPartId();

        IplNursingData data = NursingConfig.getInstance().getNursingDataByPart().get(partId);
        String partName = "";
        if (data != null) {
            partName = data.getPartName();
        } else {
            // When the part has no nursing data, the tips fall back to the arm part name instead
            // of failing.
            LogUtils.logError(TAG, "iplNursingData == null ");
            partName = getString(R.string.ipl_part_arm);
        }
        // showPreviewState restores tipsText from this saved value.
        tips = String.format(getString(R.string.ipl_take_photo_tips), partName);

        titleBar.setTitleBarText(R.string.ipl_hair_record_title);
        tipsText.setText(tips);
    }

    @Override
    protected void initData2() {
        exchangeView.setOnClickListener(new TakePhotoClickListener(this));
        photoView.setOnClickListener(new RetakePhotoClickListener(this));
        shutterView.setOnClickListener(new TakePhotoBackClickListener(this));
        okView.setOnClickListener(new TakePhotoRefreshClickListener(this));

        titleBar.setMenuOnClickListener(new TakePhotoFlashClickListener(this));
    }

    private void showGuide() {
        FragmentManager fm = getSupportFragmentManager();
        fm.findFragmentByTag("guide_ipl");
        // Only one guide dialog is kept in this field. An earlier one is dismissed before a new
        // one is created and shown under the tag guide_ipl.
        if (guideFragment == null) {
            guideFragment = new IplGuideDialog();
        } else {
            guideFragment.dismiss();
            guideFragment = new IplGuideDialog();
        }
        FragmentTransaction ft = fm.beginTransaction();
        guideFragment.show(ft, "guide_ipl");
    }

    private void switchCamera() {
        // The click is tracked before the click throttle, so throttled clicks are counted too.
        Analytics.trackEventByRegion(activity, "IPLDeviceService_TailorMade_Switch_click");
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        int cnum = Camera.getNumberOfCameras();
        // With a single camera there is nothing to switch to, so the open camera is left running.
        if (cnum == 1) {
            Logger.logError("只有后置摄像头，不能切换");
            return;
        }
        // The open camera is released before the other id is opened; openCamera returns early
        // while camera is non-null.
        releaseCamera();
        // Toggles the id, so 0 becomes 1 and 1 becomes 0. openCamera then sets frontCamera to
        // match.
        if (1 == cameraId) {
            cameraId = 0;
        } else {
            cameraId = 1;
        }
        openCamera();
    }

    private void restartPreview() {
        // Picks the first remaining part and refreshes the tips for it. After onSkip or a finished
        // part, that first part is the next one to photograph.
        selectFirstPart();
        updateTips();

        try {
            if (camera != null) {
                // Only restarts the preview; parameters and display set by openCamera are kept.
                camera.startPreview();
                previewing = true;
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }
    }

    /**
     * Returns the display width as x and the height as y, in pixels.
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);
    }

    /**
     * Height divided by width. For example, a 1080 by 1920 portrait screen gives 1920 / 1080,
     * about 1.78.
     */
    public static float getScreenRate(Context context) {
        Point screenSize = getScreenMetrics(context);
        float height = screenSize.y;
        float width = screenSize.x;
        return (height / width);
    }

    final void onTakePhoto() {
        Analytics.trackEventByRegion(activity, "IPLDeviceService_TailorMade_TakePhoto_click");
        // Ignored unless a preview is running, because Camera.takePicture needs a started preview.
        if (!previewing || camera == null) {
            return;
        }

        try {
            takeCount++;
            camera.takePicture(shutterCallback, null, pictureCallback);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }
    }

    /**
     * 释放相机资源
     */
    final void releaseCamera() {
        if (camera != null) {
            // 取消原来在 Camera 上注册的预览回调。
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            // 停止摄像头预览显示
            camera.stopPreview();
            // 释放相机资源
            camera.release();
            previewing = false;
            // Nulled so the next openCamera opens again; it returns early while this is non-null.
            camera = null;
        }
    }

    /**
     * Writes the first entry of the remaining parts list into both this field and the current
     * plan. With a null or empty list, both keep their old values.
     */
    private void selectFirstPart() {
        ArrayList<IplNursingData> lsParts = HairRemoveManager.getInstance().getNursingDataList();
        if (lsParts != null && lsParts.size() > 0) {
            partId = lsParts.get(0).getPartId();
            HairRemoveManager.getInstance().getCurrentPlan().setPartId(partId);
        } else {
            Logger.error(TAG, "getLsParts null or size 0");
        }
    }

    private void openConfirm() {
        Bundle data = new Bundle();
        // The confirm screen reads the records under this key in createContainerView. Request code
        // 1110 is handled in onActivityResult.
        data.putParcelableArrayList("key_photo_photo", photoRecords);
        AppUtils.startActivityForResult(
                activity,
                IplTakePhotoConfirmActivity.class,
                1110,
                data);
    }

    final void goConfirm() {
        openConfirm();
    }

    final void onShutterClick() {
        // When no preview is running, this only restores the preview views and does not reopen the
        // camera. While previewing, it switches cameras.
        if (!previewing) {
            showPreviewState();
        } else {
            switchCamera();
        }

    }

    final void openGallery() {
        // false opens the gallery rather than the selector's own camera. The result arrives with
        // code 188.
        openPictureSelector(false);
    }

    final void onSkip() {
        Analytics.trackEventByRegion(activity, "IPLDeviceService_TailorMade_skip_click");
        ArrayList<IplNursingData> lsNData = HairRemoveManager.getInstance().getNursingDataList();
        // The current part is removed only when the list has entries. The list is then read again
        // to see whether any part is left.
        if ((lsNData != null) && (lsNData.size() > 0)) {
            HairRemoveManager.getInstance().removeNursingData(partId);
        }
        ArrayList<IplNursingData> ls = HairRemoveManager.getInstance().getNursingDataList();
        // With no parts left, the flow goes to IplNursingStartActivity. Otherwise restartPreview
        // moves on to the new first part.
        if ((ls == null) || (ls.size() <= 0)) {
            AppUtils.startActivity(
                    activity,
                    IplNursingStartActivity.class);
        } else {
            restartPreview();
        }
    }

    /**
     * 打开相机，判断当前相机状态是否打开并打开相机进行拍照操作
     */
    void openCamera() {
        Logger.info(TAG, "openCamera");
        if (camera != null) {
            return;
        }

        //获取摄像头个数
        int cnum = Camera.getNumberOfCameras();
        // A single-camera device always opens id 0, whatever an earlier switch left in cameraId.
        if (cnum == 1) {
            cameraId = 0;
        }
        try {
            //获取Camera实例 默认0后置 1 前置
            camera = Camera.open(cameraId);
            frontCamera = (1 == cameraId);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            releaseCamera();
            return;
        }

        // Any exception while setting parameters is only logged. The display orientation and
        // preview below still start with the camera's parameters as they stand.
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(PixelFormat.JPEG);

            //摄像头图片预览尺寸。
            List<Camera.Size> lsSize = parameters.getSupportedPreviewSizes();
            // Scale 1 aims at a preview width close to the screen width. A null or empty size list
            // makes this return null, and the next line then throws into the catch below.
            Camera.Size previewSize = chooseBestPreviewSize(lsSize, 1);
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            // Scales the surface height from the chosen preview size so the rotated preview keeps
            // its aspect ratio at full screen width.
            adjustSurfaceLayout(previewSize.width, previewSize.height);

            //连续自动对焦
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
            // Read back after setParameters so the stored copy reflects what the camera accepted.
            cameraParameters = camera.getParameters();
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }

        try {
            if (camera != null) {
                // 参数90代表让前后摄像头显示出来的东西都顺时针旋转90度，即将多数情况下的横向取景调整为竖向取景。
                camera.setDisplayOrientation(90);
                // 通过SurfaceView显示取景画面
                camera.setPreviewDisplay(surfaceView.getHolder());
                camera.startPreview();
                previewing = true;
            } else {
                return;
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            // On failure the camera is released so a later openCamera can open it again.
            releaseCamera();
            return;
        }
    }

    private void showPreviewState() {
        // Switches the views back to live-preview mode: the still image and OK button are hidden,
        // and the surface and shutter are shown.
        photoImage.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);

        exchangeView.setImageResource(R.drawable.exchange);

        shutterView.setVisibility(View.VISIBLE);
        okView.setVisibility(View.GONE);

        tipsText.setText(tips);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.info(TAG, "onActivityResult");
        // Code 188 is the picture selector result. Only the first selected item's compressed path
        // is used, and an item without one adds no record.
        if ((resultCode == RESULT_OK) && (requestCode == 188)) {
            // 图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null && selectedMedia.size() > 0) {
                LocalMedia localMedia = selectedMedia.get(0);
                if (localMedia != null && localMedia.getCompressPath() != null) {
                    addPhotoRecord(localMedia.getCompressPath());
                }
            }

            Logger.info(TAG, "onActivityResult:" + selectedMedia.size());
        } else if ((resultCode == RESULT_OK)
                && (requestCode == 111)) {
            showPreviewState();
        } else if ((resultCode == RESULT_OK)
                && (requestCode == 1110)) {
            // Both OK and cancel from the confirm screen clear the records and restart the
            // preview. After finishPart removed a part this photographs the next one; after a
            // cancel, the same part is photographed again.
            if (photoRecords != null) {
                photoRecords.clear();
            }
            restartPreview();
        } else if ((resultCode == RESULT_CANCELED)
                && (requestCode == 1110)) {
            if (photoRecords != null) {
                photoRecords.clear();
            }
            restartPreview();
        }
    }

    @Override
    public void onBackPressed() {
        boolean bAll = AppPrefs.getPrefs().getBoolean("key_nursing_all", false);
        // A leave dialog appears only in all-parts mode, and only when a picture was attempted or
        // more than one part remains. In every other case the screen just finishes.
        boolean canBack = false;
        if (bAll) {
            ArrayList<IplNursingData> lsParts = HairRemoveManager.getInstance().getNursingDataList();
            if (takeCount > 0 || (lsParts != null && lsParts.size() > 1)) {
                canBack = true;
            }
        }

        if (canBack) {
            super.showLeaveDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Marks the guide as seen, so loadData does not show it again.
        AppPrefs.getPrefs().edit().putBoolean("key_showed_ipl_takephoto_guide", true).apply();
    }

    private void addPhotoRecord(String photoFullName) {
        // Clearing first keeps at most one record, so the confirm screen, which reads index 0,
        // gets the latest photo.
        if (photoRecords != null) {
            photoRecords.clear();
        }
        IplHrPartRecord partRecord = new IplHrPartRecord();
        partRecord.setPartId(partId);
        partRecord.setLocalPictureUrl(photoFullName);
        photoRecords.add(partRecord);

        goConfirm();
    }

    private void adjustSurfaceLayout(int width, int height) {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // Height is preview width times screen width over preview height, because the 90 degree
        // rotation puts the preview width along the screen's height. For example, a 1280 by 720
        // preview on a 1080 pixel wide screen gives 1280 * 1080 / 720 = 1920.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, (int) ((width * screenWidth) / (float) height));
        params.gravity = Gravity.TOP;
        surfaceView.setLayoutParams(params);
    }

    private void openPictureSelector(boolean mode) {
        // true starts the selector's own camera and false its gallery. Both get the same
        // configuration and return through code 188.
        if (mode) {
            PictureSelectionModel selectionModel = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage());
            selectionModel = configPictureSelector(selectionModel);
            selectionModel.forResult(188);//结果回调onActivityResult code
        } else {
            PictureSelectionModel selectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
            selectionModel = configPictureSelector(selectionModel);

            selectionModel.forResult(188);//结果回调onActivityResult code
        }
    }

    /**
     * 在 previewSizes里面选择一个宽度最接近屏幕宽度乘以 scale 的预览尺寸
     *
     * @param scale 屏幕宽度的倍数
     */
    private Camera.Size chooseBestPreviewSize(List<Camera.Size> previewSizes, int scale) {
        if (previewSizes == null || previewSizes.size() <= 0) {
            return null;
        }

        //这处控制best 尺寸，值越大，尺寸越大
        int EPOCH_BEST = AppUtils.getScreenWidth() * scale;

        // Measures each size's width against the target. For example, a target of 1080 and widths
        // 1920, 1280 and 1088 give distances 840, 200 and 8, so 1088 is chosen.
        int[] deltas = new int[previewSizes.size()];
        int index = 0;
        for (Camera.Size size : previewSizes) {
            deltas[index++] = Math.abs(size.width - EPOCH_BEST);
        }

        int minDelta = 0;
        int posBestPreviewSize = 0;
        // Keeps the first index with the smallest distance, so ties go to the size listed earlier.
        // Height plays no part in the choice.
        for (int i = 0; i < deltas.length; i++) {
            if (i == 0) {
                minDelta = deltas[i];
                posBestPreviewSize = 0;
            } else {
                if (deltas[i] < minDelta) {
                    minDelta = deltas[i];
                    posBestPreviewSize = i;
                }
            }
        }

        return previewSizes.get(posBestPreviewSize);
    }

    /**
     * Single selection with a 1:1 crop and compression. onActivityResult uses only the first item
     * and its compressed path.
     */
    private PictureSelectionModel configPictureSelector(PictureSelectionModel selectionModel) {
        return selectionModel
                .theme(R.style.PictureSelectorStyle)//主题样式配置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(2)// 压缩模式
                .glideOverride(160, 160)// 显示大小 越小质量越低占内存
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false);// 是否开启点击声音
    }
}
