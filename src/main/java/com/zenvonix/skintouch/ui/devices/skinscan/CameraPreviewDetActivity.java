/*
 * Camera screen that guides the user to frame a face before shooting, or lets them pick an album
 * photo and analyse it. The surface callback drives openCamera and doStartPreview. Each preview
 * frame reaches handlePreviewFrame, which posts a FrameDetectTask to the worker thread.
 * checkFacePosition turns a face box into a tip string and a cameraState, and setScanResult shows
 * that tip. cameraState then decides what the shutter does: SCANNING shows a toast, READY takes a
 * picture, and PHOTO_SHOWN starts album analysis. Album analysis captures the shown photo, runs
 * FaceDetector on AnalysisTask's thread, and reports back through uiHandler messages. busy and
 * cameraState are shared between the UI thread and these callbacks.
 */
package com.zenvonix.skintouch.ui.devices.skinscan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AnalyticsUtils;
import com.zenvonix.cblib.common.utils.BitmapUtils;
import com.zenvonix.cblib.common.utils.LogUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.gestureview.GestureImageView;
import com.zenvonix.skintouch.ui.devices.skinscan.camera.CameraConfigManager;
import com.zenvonix.skintouch.ui.devices.skinscan.camera.ScreenRatioHelper;
import com.zenvonix.skintouch.ui.devices.skinscan.photo.SelectPhotoActivity;

import java.io.IOException;
import java.util.List;

/**
 * Every clickable view registered in addListener is routed to onClick by view id.
 */
public class CameraPreviewDetActivity extends BaseActivity implements View.OnClickListener {
    String logTag = CameraPreviewDetActivity.class.getSimpleName();

    private final int REQUEST_SELECT_PHOTO = 110;
    private final int REQUEST_SCAN_RESULT = 111;

    /**
     * Codes handled by the UiHandlerCallback. detectFace sends DETECT_START, NO_FACE and
     * FACE_FOUND.
     */
    private final int MSG_DETECT_START = 113;
    private final int MSG_DETECT_END = 114;
    private final int MSG_NO_FACE = 1000;
    private final int MSG_FACE_FOUND = 1001;

    // 准备拍摄照片状态
    private final int STATE_SCANNING = 2001;
    // 照片拍摄完成状态
    private final int STATE_PHOTO_SHOWN = 2006;
    /**
     * Only checkFacePosition sets this, for a centred face of fitting size, and it is the only
     * state in which the shutter captures.
     */
    private final int STATE_READY = 2002;

    /**
     * Starts at 0, which matches none of the states, so shutter taps do nothing until a preview
     * start or showPhoto assigns a state.
     */
    int cameraState = 0;

    // 摄像预览面板
    SurfaceView previewView = null;
    // 摄像预览指示标记面板
    FaceMask faceMask = null;

    /**
     * Background looper for frame detection. It is created in initView and quit in onDestroy.
     */
    HandlerThread workThread = null;
    Handler workHandler = null;
    Runnable detectTask = null;

    /**
     * Created in initView, where a failed init is only logged, and handed the activity again in
     * onDestroy.
     */
    com.faceplusplus.api.a_2 faceSdk = null;

    /**
     * Built on the thread constructing the activity, so messages sent from the worker or analysis
     * threads are handled there.
     */
    Handler uiHandler = new Handler(new UiHandlerCallback(this));
    /**
     * 照片扫描提示标签
     */
    TextView scanTipsView;
    Animation scanAnimation;
    /**
     * 进行照片扫描时，显示的照片蒙版
     */
    ImageView photoMaskView;
    /**
     * 拍照按钮
     */
    ImageView shutterView;
    /**
     * 返回按钮
     */
    ImageView backView;
    /**
     * 手动选择相册图片组件
     */
    RelativeLayout photoLayout;
    /**
     * 相机 ， 前后置切换按钮
     */
    RelativeLayout switchLayout;
    boolean pickingPhoto = false;

    /**
     * 扫描线组件
     */
    ImageView scanLineView;

    /**
     * 照片分析时显示的照片图，可以前后左右移动。
     */
    GestureImageView photoView;
    /**
     * 照片拍摄时图标
     */
    RelativeLayout shutterLayout;

    /**
     * Recreated by initFaceDetect for each bitmap, because a FaceDetector is fixed to one width
     * and height and up to maxFaces results.
     */
    FaceDetector faceDetector = null;
    FaceDetector.Face faces[];
    final int maxFaces = 10;
    // 照片的Bitmap
    private Bitmap detectBitmap = null;

    /**
     * Started on a fresh Thread for every album analysis.
     */
    Runnable analysisTask = new AnalysisTask(this);
    private Bitmap photoBitmap = null;

    /**
     * Used only by adjustPreviewLayout as a 4:3 aspect ratio.
     */
    private int previewWidth = 640;
    private int previewHeight = 480;

    /**
     * 显示相机预览图的回调函数
     */
    private SurfaceHolder.Callback surfaceCallback = new PreviewSurfaceCallback(this);

    /**
     * 分析相机预览图片的回调函数
     */
    Camera.PreviewCallback previewCallback = new PreviewFrameCallback(this);
    // 相机摄像头方向
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    // 相机
    Camera camera;
    // 相机参数
    Camera.Parameters cameraParams;
    // 摄像头预览开关变量
    boolean previewing = false;
    // 当前手机屏幕的宽高比
    private float screenRatio = -1.0f;

    /**
     * 扫描线移动距离的比例
     */
    private float scanLineFactor = 0.3f;
    /**
     * Cached by scanLineDistance once it becomes positive.
     */
    private int scanLineTravel = 0;
    private Matrix photoMatrix = new Matrix();

    /**
     * Reused by checkFacePosition to hold the face box in preview-view pixels.
     */
    private RectF faceRect = new RectF();
    /**
     * 相机拍照动画帧切换回调函数
     */
    Camera.ShutterCallback shutterCallback = new ShutterCallbackHandler(this);

    /**
     * 相机拍照生成预览图回调函数
     */
    Camera.PictureCallback rawPictureCallback = new RawPictureCallback(this);

    /**
     * 相机拍摄JPG格式图回调函数
     */
    Camera.PictureCallback jpegPictureCallback = new JpegPictureCallback(this);

    /**
     * True while a picture is being taken, a still photo is shown or the activity is paused. It is
     * false once a preview opens or the activity resumes.
     */
    boolean busy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camerapreview);
        // Views must be found before listeners are attached and before adjustPreviewLayout resizes
        // them.
        initView();           // 初始化部分view
        initOverlayViews();   // 初始化View组件
        addListener();
    }

    @Override
    public void initView() {
        previewView = (SurfaceView) findViewById(R.id.camera_surfaceview);
        previewView.setKeepScreenOn(true);
        previewView.getHolder().addCallback(surfaceCallback);
        faceMask = (FaceMask) findViewById(R.id.mask);
        faceMask.setShowFaceRect(false);
        shutterView = (ImageView) findViewById(R.id.iv_shutter);
        shutterLayout = (RelativeLayout) findViewById(R.id.rl_btn_shutter);
        photoLayout = (RelativeLayout) findViewById(R.id.rl_iv_photo);
        switchLayout = (RelativeLayout) findViewById(R.id.rl_switch);
        photoView = (GestureImageView) findViewById(R.id.iv_gesture_photo);
        scanLineView = (ImageView) findViewById(R.id.iv_scan_line);
        backView = (ImageView) findViewById(R.id.iv_back);
        // Frames posted to workHandler run on this thread rather than the UI thread.
        workThread = new HandlerThread("dt");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        faceSdk = new com.faceplusplus.api.a_2();
        if (!faceSdk.a(this, "YOUR_FACEPP_APP_KEY")) {
            Log.e(logTag, "init error ");
        }
        faceSdk.a(true);
        // Needs previewView and faceMask, which were found above.
        adjustPreviewLayout();
    }

    @Override
    public void addListener() {
        this.shutterLayout.setOnClickListener(this);
        this.switchLayout.setOnClickListener(this);
        this.photoLayout.setOnClickListener(this);
        this.previewView.setOnClickListener(this);
        this.photoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_shutter:
                // A face that is seen but not yet centred still leaves the state SCANNING, so the
                // user only gets the toast.
                if (cameraState == STATE_SCANNING) {
                    UiUtils.showToast(R.string.take_photo_no_face);
                } else if (cameraState == STATE_READY) {
                    if(isValidClick()){
                        // The shutter is disabled and busy set before capturing, so further taps
                        // cannot start a second capture from this branch.
                        shutterLayout.setEnabled(false);
                        busy = true;
                        doTakePicture(); // 请求拍照
                        AnalyticsUtils.onEvent(activity, "Camera_shoot");
                    }
                } else if (cameraState == STATE_PHOTO_SHOWN) {
                    this.startAlbumAnalysis();
                }
                break;
            case R.id.tv_title_bar_right:
                this.switchCamera();
                break;
            case R.id.rl_switch:
                // While a still photo is shown, this button returns to the live preview instead of
                // switching cameras.
                if (cameraState == STATE_PHOTO_SHOWN) {
                    showCameraPreview();
                } else {
                    this.switchCamera();
                }
                AnalyticsUtils.onEvent(activity, "camera_switch");
                break;
            case R.id.rl_iv_photo:
                // The chosen photo's path comes back in onActivityResult under
                // REQUEST_SELECT_PHOTO.
                pickingPhoto = true;
                Intent intent = new Intent(this, SelectPhotoActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_PHOTO);
                AnalyticsUtils.onEvent(activity, "Camera_alnum");
                break;
            case R.id.iv_gesture_photo:  // 点击图片时，将图片旋转90度
                // Each tap rotates the stored photo by another 90 degrees before it is shown
                // again.
                if (photoBitmap != null)
                    photoBitmap = BitmapUtils.rotate(photoBitmap, 90, false);
                this.photoView.setImageBitmap(photoBitmap);
                break;
            case R.id.camera_surfaceview:
                if(isValidClick()){
                    if(camera != null){
                        // Tapping the preview requests one autofocus with no completion callback.
                        camera.autoFocus(null);
                    }
                }
                break;
            default:break;
        }
    }

    /**
     * On a RESULT_OK return, onActivityResult switches the UI back to preview mode.
     */
    final void openResultPage() {
        UiUtils.startForResult(this, ScanResultActivity.class, REQUEST_SCAN_RESULT, null);
        releaseCamera();
    }

    /**
     * Order matters here. The photo is captured as currently displayed, including the user's pan
     * and zoom. It is then processed and converted for FaceDetector before the analysis thread
     * starts.
     */
    private void startAlbumAnalysis() {
        AnalyticsUtils.onEvent(activity, "Camera_album_analysis");
        this.startScanLine();
        this.detectBitmap = UiUtils.captureView(this.photoView);
        BitmapUtils.processBitmap(detectBitmap);
        initFaceDetect(detectBitmap);
        new Thread(this.analysisTask).start();
    }

    final void startScanAnimation(int duration, int repeatCount, Animation.AnimationListener animationListener){
        if(this.scanAnimation == null){
            // Moves the line from the parent's top to its bottom, and REVERSE makes each repeat
            // sweep back. It is built once and reused.
            this.scanAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
            scanAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        }
        // The listener is set on every call, so passing null clears one left by an earlier caller.
        if(animationListener != null){
            scanAnimation.setAnimationListener(animationListener);
        }else{
            scanAnimation.setAnimationListener(null);
        }
        scanAnimation.setDuration(duration);
        scanAnimation.setRepeatCount(repeatCount);
        scanLineView.setVisibility(View.VISIBLE);
        scanTipsView.setText("");
        scanLineView.startAnimation(scanAnimation);
    }
    /**
     * 开始照片扫描动画
     */
    private void startScanLine(){
        // MAX_VALUE repeats keep the sweep going, one second per leg, until stopScanAnimation.
        startScanAnimation(1000, Integer.MAX_VALUE, null);
    }

    /**
     * 停止照片扫面动画
     */
    final void stopScanAnimation(){
        // Cancel, reset and clear run only if an animation was ever built, but the line is hidden
        // either way.
        if (this.scanAnimation != null) {
            this.scanAnimation.cancel();
            this.scanAnimation.reset();
            this.scanLineView.clearAnimation();
        }
        this.scanLineView.setVisibility(View.GONE);
    }

    public void initFaceDetect(Bitmap bitmap) {
        // FaceDetector accepts only RGB_565 bitmaps, hence the copy. The detector is then sized to
        // this copy's dimensions.
        this.detectBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        int width = detectBitmap.getWidth();
        int height = detectBitmap.getHeight();
        Log.i(logTag, "width of image = " + width + "h = " + height);
        faceDetector = new FaceDetector(width, height, maxFaces);
        faces = new FaceDetector.Face[maxFaces];
    }

    private void loadPhotoFromPath(String path) {
        Bitmap bitmap = BitmapUtils.decodeFile(path);
        showPhoto(bitmap);
    }

    /**
     * Switches the UI to the still photo and sets PHOTO_SHOWN, so the next shutter tap starts
     * album analysis.
     */
    private void showPhoto(Bitmap bitmap) {
        photoBitmap = bitmap;
        photoView.setImageBitmap(bitmap);
        photoView.setVisibility(View.VISIBLE);
        scanTipsView.setText("");
        busy = true;
        previewView.setVisibility(View.GONE);
        faceMask.setVisibility(View.GONE);
        cameraState = STATE_PHOTO_SHOWN;
        backView.setImageResource(R.drawable.camera);
    }

    /**
     * Restores only the views and state. It neither opens the camera nor restarts the preview.
     */
    private void showCameraPreview() {
        photoView.setVisibility(View.GONE);
        previewView.setVisibility(View.VISIBLE);
        faceMask.setVisibility(View.VISIBLE);
        backView.setImageResource(R.drawable.exchange);
        busy = false;
        cameraState = STATE_SCANNING;
        shutterView.setImageResource(R.drawable.icon_camera3);
    }

    public boolean checkFace(Rect rect) {
        boolean keepIt;
        // 人脸框区域
        int width = rect.width();
        int height = rect.height();
        int area = width * height;
        Log.i(logTag, "width of face = " + width + "高,h = " + height + "area of face = " + area);
        // Boxes under 10000 px² are dropped. With detectFace's square of side 2 × eyesDistance,
        // eyesDistance 50 gives 100 × 100 = 10000 and is kept, while 49.9 truncates to 49 and
        // gives 98 × 98 = 9604.
        if (area < 10000) {
            Log.i(logTag, "Unusefal face, give up!");
            keepIt = false;
        } else {
            Log.i(logTag, "Usefal face, keep it!");
            keepIt = true;
        }
        return keepIt;
    }

    /**
     * Posts MSG_DETECT_START first, then MSG_NO_FACE or MSG_FACE_FOUND. An exception is logged and
     * reported as MSG_NO_FACE.
     */
    public void detectFace() {
        try {
            uiHandler.sendEmptyMessage(MSG_DETECT_START);
            // Fills faces with up to maxFaces results and returns how many it found.
            int facefound = faceDetector.findFaces(detectBitmap, faces);
            Log.i(logTag, "detect number of faces：n = " + facefound);
            if (facefound < 1) {
                Log.i(logTag, "there is no face in the image");
                uiHandler.sendEmptyMessage(MSG_NO_FACE);
            } else {
                int count = 0;
                for (int i = 0; i < facefound; i++) {
                    FaceDetector.Face face = faces[i];
                    PointF pointF = new PointF();
                    float eyesDistance = face.eyesDistance();
                    face.getMidPoint(pointF);
                    int dist = (int) eyesDistance;
                    // A square centred on the eye midpoint, with half-side eyesDistance truncated
                    // to an int.
                    Rect rect = new Rect((int) (pointF.x - dist), (int) (pointF.y - dist),
                            (int) (pointF.x + dist), (int) (pointF.y + dist));
                    boolean okFace = checkFace(rect);
                    if (okFace) {
                        count++;
                    }
                }
                // Faces that are found but all too small are reported the same as no face.
                if (count == 0) {
                    uiHandler.sendEmptyMessage(MSG_NO_FACE);
                } else {
                    uiHandler.sendEmptyMessage(MSG_FACE_FOUND);
                }
            }
        } catch (Exception e) {
            LogUtils.error(logTag, e.toString());
            uiHandler.sendEmptyMessage(MSG_NO_FACE);
        }
    }

    private void adjustPreviewLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // The full screen width keeps the 640:480 ratio in portrait, so a 1080 px wide screen
        // gives 1080 × 640 / 480 = 1440 px.
        int screenHeight = (int) ((float) (previewWidth * screenWidth) / previewHeight);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
        previewView.setLayoutParams(layoutParams);
        // The same params go to faceMask so the overlay lines up with the preview.
        faceMask.setLayoutParams(layoutParams);
    }

    private void initOverlayViews() {
        photoMaskView = (ImageView) findViewById(R.id.iv_photo_mask);
        scanTipsView = (TextView) findViewById(R.id.tv_scan_ok_tips);
    }

    final void openCamera() {
        LogUtils.debug(logTag, "openCamera");
        // Does nothing if a camera is already open, so releaseCamera must come first to reopen it.
        if (camera == null) {
            if (Camera.getNumberOfCameras() == 1) {
                // With only one camera, the back one is forced whatever cameraFacing held.
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            }
            try {
                camera = Camera.open(cameraFacing);
                if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraFacing) {
                    // frontCamera is read by checkFacePosition to mirror left and right tips.
                    frontCamera = true;
                }else{
                    frontCamera = false;
                }
            } catch (Exception e) {
                LogUtils.error(logTag, e.toString());
                // A failed open leaves camera null and the state unchanged.
                releaseCamera();
                return;
            }

            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            // Chooses the preview size whose width is closest to the screen width.
            Camera.Size previeSize = chooseBestSize(previewSizes, 1);
            parameters.setPreviewSize(previeSize.width, previeSize.height);
            camera.setParameters(parameters);
            this.cameraParams = camera.getParameters();
            // Rotated for the portrait layout.
            camera.setDisplayOrientation(90);
            // Every frame goes to previewCallback, which leads to handlePreviewFrame.
            camera.setPreviewCallback(previewCallback);
            try {
                camera.setPreviewDisplay(previewView.getHolder());
                camera.startPreview(); // Camera开始预览
                cameraState = STATE_SCANNING;
                previewing = true;
                busy = false;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    final void releaseCamera() {
        if (camera != null) {
            // Both callback kinds are cleared before stopping, so no frame is delivered to a
            // released camera. Nulling camera lets openCamera reopen.
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            previewing = false;
            camera = null;
        }
    }

    /**
     * Ties keep the earliest size, and heights are ignored. With a 1080 screen and widths 1280,
     * 960 and 1920, the differences are 200, 120 and 840, so 960 wins. An empty or null list
     * returns null.
     */
    private Camera.Size chooseBestSize(List<Camera.Size> previewSizes, int scale) {
        if (previewSizes == null || previewSizes.size() <= 0) {
            return null;
        }
        // 设定标准宽度
        int standard = UiUtils.getScreenWidth() * scale;
        // 比较大小
        int difference[] = new int[previewSizes.size()];
        int index = 0;
        for (Camera.Size size : previewSizes) {
            difference[index] = Math.abs(size.width - standard);
            index++;
        }

        int value = 0;
        int position = 0;
        for (int i = 0; i < difference.length; i++) {
            if (i == 0) {
                value = difference[i];
                position = i;
            } else if (difference[i] < value) {
                value = difference[i];
                position = i;
            }
        }
        return previewSizes.get(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause and resume hooks only toggle busy. The camera itself stays open across them.
        busy = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        busy = false;
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the camera here instead of calling releaseCamera, so the field is not
        // nulled.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            previewing = false;
        }
        this.faceSdk.a(this);
        // Quitting drops any frame tasks still queued on the worker.
        workThread.quit();
        super.onDestroy();
    }

    public void doStartPreview(SurfaceHolder holder, float previewRate) {
        Log.i(logTag, "doStartPreview...");
        // A running preview is stopped before its parameters change.
        if (previewing == true) {
            camera.stopPreview();
        }

        if (camera != null) {
            try {
                cameraParams = camera.getParameters();
                cameraParams.setPictureFormat(ImageFormat.JPEG);  // 设置图片格式
                // CameraConfigManager is applied in order: init and adjust first, then picture and
                // preview sizes for previewRate with 720, then finalize.
                CameraConfigManager.getInstance().initParameters(cameraParams);
                CameraConfigManager.getInstance().adjustParameters(cameraParams);
                Camera.Size pictureSize = CameraConfigManager.getInstance()
                        .getPictureSize(cameraParams.getSupportedPictureSizes(), previewRate, 720);
                cameraParams.setPictureSize(pictureSize.width, pictureSize.height);
                Camera.Size previeSize = CameraConfigManager.getInstance()
                        .getPreviewSize(cameraParams.getSupportedPreviewSizes(), previewRate, 720);
                cameraParams.setPreviewSize(previeSize.width, previeSize.height);
                camera.setDisplayOrientation(90);// 竖屏显示
                CameraConfigManager.getInstance().finalizeParameters(cameraParams);
                // Continuous-video focus is used only when the device lists it.
                if (cameraParams.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
                camera.setParameters(cameraParams);
                camera.setPreviewDisplay(holder);  // 通过surfaceview显示取景画面

                camera.startPreview();  // 开始预览
                cameraState = STATE_SCANNING;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // These run even if setPreviewDisplay threw. The parameters are read back to log the
            // preview size the driver actually accepted.
            previewing = true;
            screenRatio = previewRate;
            cameraParams = camera.getParameters();
            LogUtils.debug(logTag,
                    "最终设置:PreviewSize--With = " + cameraParams.getPreviewSize().width
                    + "Height = " + cameraParams.getPreviewSize().height);
        }
    }

    /**
     * 提供一个拍照的方法 相机拍摄的照片在Camera.PictureCallback中获得
     */
    public void doTakePicture() {
        // Only runs while a preview is active on an open camera.
        if (previewing && (camera != null)) {
            try {
                cameraParams = camera.getParameters();
                cameraParams.setPictureFormat(ImageFormat.JPEG);  // 设置图片格式

                // Picture and preview sizes are chosen again for the current screen ratio just
                // before capture.
                float previewRate = ScreenRatioHelper.getScreenRatio(this);  // 预览长宽比例
                Camera.Size pictureSize = CameraConfigManager.getInstance()
                        .getPictureSize(cameraParams.getSupportedPictureSizes(), previewRate, 720);
                cameraParams.setPictureSize(pictureSize.width, pictureSize.height);
                Camera.Size previewSize = CameraConfigManager.getInstance()
                        .getPreviewSize(cameraParams.getSupportedPreviewSizes(), previewRate, 720);
                cameraParams.setPreviewSize(previewSize.width, previewSize.height);

                camera.setParameters(cameraParams);
            }catch(Exception e){
                LogUtils.error(logTag, e.toString());
            }
            // No raw callback is passed, so results arrive through the shutter and JPEG callbacks
            // only.
            camera.takePicture(shutterCallback, null, jpegPictureCallback);
        }
    }

    private void switchCamera() {
        if(isValidClick(1500)){
            // On a single-camera device it only logs and keeps the current camera.
            if (Camera.getNumberOfCameras() == 1) {
                LogUtils.debug("只有后置摄像头，不能切换");
            }else{
                // The camera must be released before flipping the facing, since openCamera skips
                // reopening while camera is non-null.
                releaseCamera();
                if(Camera.CameraInfo.CAMERA_FACING_FRONT == cameraFacing){
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                }else{
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                }
                openCamera();
            }
        }
    }

    private int scanLineDistance(int wh){
        // Computed from the first positive result and cached. With factor 0.3, wh = 1000 gives
        // 300, and later calls return 300 whatever wh is. A result that rounds to 0 is not cached,
        // so it is recomputed next time.
        if(this.scanLineTravel == 0){
            if(Math.round(wh * this.scanLineFactor) > 0)
                this.scanLineTravel = Math.round(wh * this.scanLineFactor);
        }
        return this.scanLineTravel;
    }

    public void handlePreviewFrame(byte[] data, Camera camera) {
        // Detaching the callback means only this frame is processed until something registers
        // previewCallback again.
        camera.setPreviewCallback(null);// 停止其它帧的处理
        Runnable detectTask = new FrameDetectTask(this, data);
        workHandler.post(detectTask);
    }

    public void setScanResult(int rid) {
        scanTipsView.setText(rid);
        photoMaskView.setVisibility(View.VISIBLE);
        // The ready tip shows the aligned mask and hides faceMask. Any other tip shows the
        // aligning mask and faceMask.
        if (rid == R.string.take_photo_face_ready) {
            this.photoMaskView.setImageResource(R.drawable.aligned);
            this.faceMask.setVisibility(View.GONE);
        } else {
            this.photoMaskView.setImageResource(R.drawable.aligning);
            this.faceMask.setVisibility(View.VISIBLE);
        }
        // empty_str overrides both branches above and hides both overlays.
        if (rid == R.string.empty_str) {
            this.faceMask.setVisibility(View.GONE);
            this.photoMaskView.setVisibility(View.GONE);
        }
        this.scanTipsView.setVisibility(View.VISIBLE);
    }

    // 判断照片位移的阀值
    final float offsetTolerance = 100;
    // 当前摄像头是否为前置摄像头
    boolean frontCamera = false;
    /**
     * The arguments are fractions of the preview size. For a 1080 px screen, a width above about
     * 771 gives take_photo_face_far, and below about 318 gives take_photo_face_near. Only a
     * centred face of a fitting size sets STATE_READY; any other sets STATE_SCANNING.
     */
    final int checkFacePosition(float x1, float y1, float x2, float y2){
        // This default stays when the face is off-centre horizontally in the mirrored direction
        // for the active camera.
        int resource = R.string.take_photo_face_right;
        float pw = previewView.getWidth();
        float ph = previewView.getHeight();
        // The arguments are fractions, so they are scaled to preview-view pixels.
        float l = pw * x1;
        float t = ph * y1;
        float r = pw * x2;
        float b = ph * y2;
        this.faceRect.set(l, t, r, b);
        // The state is reset on every call, so READY lasts only while the face stays centred.
        cameraState = STATE_SCANNING;
        if(this.faceRect.width() > UiUtils.getScreenWidth()/1.4f){
            resource = R.string.take_photo_face_far;
        }else if(this.faceRect.width() < UiUtils.getScreenWidth()/3.4f){
            resource = R.string.take_photo_face_near;
        }else{
            float distX = this.faceRect.centerX();
            float distY = this.faceRect.centerY();
            // Horizontal offset is measured from the screen centre and vertical offset from the
            // preview centre. A positive offsetX means the face sits left of centre. For example,
            // on a 1080 px screen a centre x of 380 gives offsetX = 160 > 100. The back camera
            // then gets take_photo_face_left, while the front camera keeps take_photo_face_right.
            float offsetX = UiUtils.getScreenWidth() * 0.5f - distX;
            float offsetY = ph * 0.5f - distY;
            if(Math.abs(offsetX) <= offsetTolerance && Math.abs(offsetY) <= offsetTolerance){
                resource = R.string.take_photo_face_ready;
                cameraState = STATE_READY;
            }else{
                // Horizontal offsets are tested before vertical ones, so only one direction tip is
                // given.
                if(offsetX > offsetTolerance){
                    if(!frontCamera)
                        resource = R.string.take_photo_face_left;
                }else if(offsetX < -offsetTolerance){
                    if(frontCamera)
                        resource = R.string.take_photo_face_left;
                }else if(offsetY > offsetTolerance){
                    resource = R.string.take_photo_face_down;
                }else if(offsetY < -offsetTolerance){
                    resource = R.string.take_photo_face_up;
                }else {
                    resource = R.string.empty_str;
                }
            }
        }
        return resource;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug(logTag, "onActivityResult");
        // A picked photo switches the shutter icon to ok_circle and shows the photo. Cancelled or
        // unknown results are ignored.
        if (requestCode == REQUEST_SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String photoPath = data.getStringExtra("currentimage");
                this.shutterView.setImageResource(R.drawable.ok_circle);
                this.loadPhotoFromPath(photoPath);
            }
        }else if (requestCode == REQUEST_SCAN_RESULT && resultCode == Activity.RESULT_OK){
            // Coming back OK from the result page returns the UI to the live preview state.
            this.showCameraPreview();
        }
    }
}
