/*
 * Runs a camera screen that guides the user to frame their face before a skin photo is taken, then
 * checks still photos for faces. computeFaceHint maps a camera face box onto the view, picks a
 * hint string and sets scanState, and setScanResult shows a hint and the matching mask. Shutter
 * taps move scanState from aligned to shooting to processing, and from the confirm state a tap
 * posts a save message. For still photos, initFaceDetect must run before detectFace, which reports
 * its outcome as handler messages. The state shared across these paths is scanState,
 * faceDetecting, the reused matrix and rectangle, and the CameraManager singleton.
 */
package com.zenvonix.skintouch.ui.devices.skinscan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.zenvonix.cblib.common.utils.ImageUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.gestureview.GestureImageView;
import com.zenvonix.skintouch.ui.devices.skinscan.util.CameraMatrixHelper;
import com.zenvonix.skintouch.ui.devices.skinscan.util.ScreenRatioHelper;

public class SkinScanActivity extends BaseActivity
{
    //消息
    private final int MSG_CAMERA_READY = 110;
    /**
     * Message codes posted to handler; MSG_NO_FACE and MSG_FACE_FOUND come from detectFace, and
     * MSG_FACE_FOUND carries the count of kept faces in obj.
     */
    private final int MSG_PHOTO_LOADED = 111;
    private final int MSG_SAVE_PHOTO = 112;
    private final int MSG_CAPTURE = 113;
    private final int MSG_DETECT_DONE = 114;
    private final int MSG_NO_FACE = 1000;
    private final int MSG_FACE_FOUND = 1001;

    //状态
    private final int STATE_NOT_ALIGNED = 2001;
    /**
     * Values for scanState; the click listener acts on ALIGNED, SHOOTING and CONFIRM, and any
     * other value, including the initial 0, only shows a toast.
     */
    private final int STATE_ALIGNED = 2002;
    private final int STATE_SHOOTING = 2003;
    private final int STATE_PROCESSING = 2004;
    private final int STATE_CONFIRM = 2005;
    //当前状态
    int scanState = 0;

    CameraSurfaceView cameraView = null;
    ImageView shutterButton;
    ImageView photoView;
    ItemTitlebar titleBar;
    TextView titleBarRightText;
    FaceView faceView;
    ImageView scanLine;
    ImageView photoMask;
    GestureImageView tempPhotoView;
    RelativeLayout shutterLayout;
    RelativeLayout photoLayout;
    TextView scanTipsText;
    Animation scanLineAnimation;
    /**
     * Set by adjustPreviewSize from the screen ratio and passed to startPreview when switching
     * cameras; stays -1 until onCreate has sized the preview.
     */
    float previewRotation = -1.0f;

    FaceDetectionListener faceDetectionListener = null;
    /**
     * Reused by every computeFaceHint call, so both are overwritten on each face update rather
     * than reallocated.
     */
    private Matrix displayMatrix = new Matrix();
    private RectF faceRect = new RectF();

    // 脸部中心与屏幕中心允许的偏差
    final float alignTolerance = 100.0F;

    // 判断前后摄像头所需要的标识
    boolean frontCamera = false;

    // 上次切换摄像头的时间
    long lastSwitchTime = 0;

    // face detection
    boolean faceDetecting = false;
    android.media.FaceDetector faceDetector = null;
    FaceDetector.Face faces[];
    /**
     * Sizes both the FaceDetector and the faces array, so findFaces reports at most 10 faces per
     * photo.
     */
    final int maxFaces = 10;
    Bitmap photoBitmap = null;

    // handler 对象
    final Handler handler = new Handler(new MessageHandlerCallback(this));

    CameraManager.FrameCallback cameraCallback = new CameraCallbackImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_scan);
        initViews();
        adjustPreviewSize();
        bindClickListeners();
        faceDetectionListener = new FaceDetectionListener(getApplicationContext(), handler);
        // Posts message code 1 after 1.5 s, the same delayed message switchCamera sends once the
        // reopened camera has had time to start.
        handler.sendEmptyMessageDelayed(1, 1500L);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this.activity);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this.activity);
    }

    private void initViews()
    {
        cameraView = (CameraSurfaceView) findViewById(R.id.camera_surfaceview);
        shutterButton = (ImageView) findViewById(R.id.iv_shutter);
        photoView = (ImageView) findViewById(R.id.iv_photo);
        titleBar = (ItemTitlebar) findViewById(R.id.rl_title);
        titleBar.setRightTextVisible(true);
        titleBar.setLeftTextVisible(false);
        titleBarRightText = (TextView) titleBar.findViewById(R.id.tv_title_bar_right);
        faceView = (FaceView) findViewById(R.id.face_view);
        photoMask = (ImageView) findViewById(R.id.iv_photo_mask);
        scanTipsText = (TextView) findViewById(R.id.tv_scan_ok_tips);
        tempPhotoView = (GestureImageView) findViewById(R.id.iv_temp_photo);
        shutterLayout = (RelativeLayout) findViewById(R.id.rl_btn_shutter);
        photoLayout = (RelativeLayout) findViewById(R.id.rl_iv_photo);
        scanLine = (ImageView) findViewById(R.id.iv_scan_line);
        // Moves the scan line from the top of its parent down by the parent's full height (toY
        // 1.0) in 1 s, and REVERSE repeating makes it sweep down and back up.
        scanLineAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 1.0f);
        scanLineAnimation.setDuration(1000L);
        scanLineAnimation.setRepeatCount(Integer.MAX_VALUE);
        scanLineAnimation.setRepeatMode(Animation.REVERSE);
    }

    /**
     * The ready hint switches to the aligned mask and hides the face boxes, and every other hint
     * uses the aligning mask with the boxes shown. The empty_str check comes after that choice, so
     * it overrides both and hides the mask and the boxes.
     */
    public void setScanResult(int resourceId)
    {
        scanTipsText.setText(resourceId);

        photoMask.setVisibility(View.VISIBLE);
        
        if (resourceId == R.string.take_photo_face_ready)
        {
            photoMask.setImageResource(R.drawable.aligned);
            faceView.setVisibility(View.GONE);
        }
        else
        {
            photoMask.setImageResource(R.drawable.aligning);
            faceView.setVisibility(View.VISIBLE);
        }

        if (resourceId == R.string.empty_str)
        {
            faceView.setVisibility(View.GONE);
            photoMask.setVisibility(View.GONE);
        }

        scanTipsText.setVisibility(View.VISIBLE);
    }

    private void bindClickListeners()
    {
        shutterLayout.setOnClickListener(new ScanClickListener());
        titleBarRightText.setOnClickListener(new ScanClickListener());
        photoLayout.setOnClickListener(new PhotoClickListener(this));
    }

    private void adjustPreviewSize()
    {
        // Resizes the surface view to the preview size the helper computes for this screen, so its
        // aspect matches the camera preview rather than the layout's default.
        ViewGroup.LayoutParams layoutParams = cameraView.getLayoutParams();
        Point point = ScreenRatioHelper.getPreviewSize(this);
        layoutParams.width = point.x;
        layoutParams.height = point.y;
        previewRotation = ScreenRatioHelper.getScreenRatio(this);
        cameraView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only resultCode 1001 with data is handled; the "currentimage" path is stored globally in
        // ImageUtils before MSG_PHOTO_LOADED is posted, so the handler can read it when the
        // message runs on the next loop pass.
        if (resultCode == 1001)
        {
            if (data != null)
            {
                // 获取图片的路径
                String path = data.getStringExtra("currentimage");
                ImageUtils.setCurrentImagePath(path);
                handler.sendEmptyMessageDelayed(MSG_PHOTO_LOADED, 0L);
            }
        }
    }

    public void returnBack(View view)
    {
        // A visible temp photo means a captured image is on screen, so Back returns to the live
        // preview and restarts face detection instead of closing the activity.
        if (tempPhotoView.getVisibility() == View.VISIBLE)
        {
            tempPhotoView.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
            titleBar.setRightTextVisible(true);
            startFaceDetection2();
        }
        else
        {
            try
            {
                finish();
                MobclickAgent.onEvent(this.activity, "camera_return");
            }
            catch (Exception ex)
            {
                Logger.d("SkinScanActivity", ex.toString());
            }
        }
    }

    final int computeFaceHint(Rect rect)
    {
        // Starts from the "left" hint, which is returned unchanged when no branch below replaces
        // it, for example a face offset sideways only, to the right with the front camera or to
        // the left with the back camera.
        int hintResource = R.string.take_photo_face_left;

        faceRect.set(rect);

        // 得到当前的摄像头ID
        int curCameraId = CameraManager.getInstance().getCameraId();

        // 通过curCameraId得到当前使用的是前还是后摄像头
        if (curCameraId == Camera.CameraInfo.CAMERA_FACING_BACK)
        {
            frontCamera = false;
        }
        else if (curCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT)
        {
            frontCamera = true;
        }

        // Builds the transform from camera face coordinates to faceView pixels with a 90-degree
        // rotation, mirrored when frontCamera is true, so faceRect can be compared with screen
        // sizes below.
        CameraMatrixHelper.prepareMatrix(displayMatrix, frontCamera, 90,
                faceView.getWidth(), faceView.getHeight());

        displayMatrix.mapRect(faceRect);

        scanState = STATE_NOT_ALIGNED;
        // The face box must be between 200 dp and 300 dp tall to be judged for position; at
        // density 3 that means 600 px to 900 px, so a 950 px box gets the "far" hint and a 500 px
        // box gets the "near" hint.
        if (faceRect.height() > UiUtils.dpToPx(300.0F))
        {
            hintResource = R.string.take_photo_face_far;
        }
        else if (faceRect.height() < UiUtils.dpToPx(200.0F))
        {
            hintResource = R.string.take_photo_face_near;
        }
        else
        {
            // Offsets from the target point: the screen's horizontal centre and a point 90 dp
            // above its vertical centre. On a 1080x1920 screen at density 3 the target is (540,
            // 690), so a face centred at (700, 700) gives selfX 160 and selfY 10.
            float selfX = faceRect.centerX() - UiUtils.getScreenSize().x / 2;
            float selfY = faceRect.centerY() - UiUtils.getScreenSize().y / 2 + UiUtils.dpToPx(90.0F);
            // scanState is also reset before the size checks, so an earlier STATE_ALIGNED does not
            // survive while the face is too large or too small.
            scanState = STATE_NOT_ALIGNED;

            // Both offsets must be within 100 px; alignTolerance is in pixels, not dp. Only this
            // branch sets STATE_ALIGNED, which is the state the shutter button accepts.
            if (Math.abs(selfX) <= alignTolerance && Math.abs(selfY) <= alignTolerance)
            {
                hintResource = R.string.take_photo_face_ready;
                scanState = STATE_ALIGNED;
            }
            else
            {
                // In the else branch of this test selfX can still be within tolerance, because
                // only selfY is out of range there; a sideways hint in that branch needs selfX
                // below -100.
                if (selfX > alignTolerance)
                {
                    if (Math.abs(selfY) <= alignTolerance)
                    {
                        if (!frontCamera)
                        {
                            hintResource = R.string.take_photo_face_right;
                        }
                    }
                    else if (selfY > alignTolerance)
                    {
                        // Vertical hints swap with the camera side: with selfY 150, the front
                        // camera gets "up" and the back camera gets "down", and the same choice is
                        // repeated in the other horizontal branch.
                        hintResource = frontCamera ? R.string.take_photo_face_up : R.string.take_photo_face_down;
                    }
                    else
                    {
                        hintResource = frontCamera ? R.string.take_photo_face_down : R.string.take_photo_face_up;
                    }
                }
                else
                {
                    if (Math.abs(selfY) <= alignTolerance)
                    {
                        if (frontCamera)
                        {
                            hintResource = R.string.take_photo_face_right;
                        }
                    }
                    else if (selfY > alignTolerance)
                    {
                        hintResource = frontCamera ? R.string.take_photo_face_up : R.string.take_photo_face_down;
                    }
                    else
                    {
                        hintResource = frontCamera ? R.string.take_photo_face_down : R.string.take_photo_face_up;
                    }
                }
            }
        }

        return hintResource;
    }

    final float computeScale(Bitmap bitmap, int bmpWidth, int bmpHeight)
    {
        // Returns 1 when bitmap is null. Otherwise the bitmap's shorter side is compared with the
        // matching target side, and the larger value is divided by the smaller, so these first
        // cases give a ratio of at least 1.
        float scale = 1.0f;
        if (bitmap != null)
        {
            // Example: a 2000x1500 bitmap with target height 750 is landscape and taller than the
            // target, giving 1500 / 750 = 2.0. A 1000x2000 bitmap with target width 500 gives 2.0
            // from the widths.
            if (bitmap.getWidth() > bitmap.getHeight())
            {
                if (bitmap.getHeight() > bmpHeight)
                {
                    scale = bitmap.getHeight() * 1.0f / bmpHeight;
                }
                else
                {
                    scale = bmpHeight * 1.0f / bitmap.getHeight();
                }
            }
            else
            {
                if (bitmap.getWidth() > bmpWidth)
                {
                    scale = bitmap.getWidth() * 1.0f / bmpWidth;
                }
                else
                {
                    scale = bmpWidth * 1.0f / bitmap.getWidth();
                }
            }

            // An exact match of one side replaces the result with the other side's
            // bitmap-to-target ratio, which can be below 1. The height check runs last, so it wins
            // when both sides match, and then the result is width / bmpWidth.
            if (bitmap.getWidth() == bmpWidth)
            {
                scale = bitmap.getHeight() * 1.0f / bmpHeight;
            }

            if (bitmap.getHeight() == bmpHeight)
            {
                scale = bitmap.getWidth() * 1.0f / bmpWidth;
            }
        }

        Log.d("SkinScanActivity", "the scale is:" + scale);
        return scale;
    }

    final void openScanResult()
    {
        UiUtils.startActivity(this, ScanResultActivity.class);
    }

    private void registerCameraCallback()
    {
        // Failures while registering are only logged, so the shutter flow continues even when no
        // frame callback was installed.
        try
        {
            // 注册回调函数
            CameraManager.getInstance().registerCallback(cameraCallback);
        }
        catch (Exception ex)
        {
            Logger.d("SkinScanActivity", ex.toString());
        }
    }

    private void switchCamera()
    {
        // Taps closer than 1.5 s to the previous tap are ignored, but lastSwitchTime is updated
        // either way. With taps at 0 s, 1.0 s and 2.0 s, only the first switches, because each
        // ignored tap restarts the 1.5 s window.
        if ((System.currentTimeMillis() - lastSwitchTime) > 1500L)
        {
            stopFaceDetection2();
            // 在两个摄像头之间切换，通过关闭相机和开启相机的方式实现
            int cameraId = (CameraManager.getInstance().getCameraId() + 1) % 2;
            // 关闭相机
            CameraManager.getInstance().closeCamera();
            // 传入新的ID
            CameraManager.getInstance().openCamera(null, cameraId);
            // 重新开启相机
            CameraManager.getInstance().startPreview(cameraView.getSurfaceHolder(), previewRotation);
            // 开启人脸识别 启动相机需要时间
            handler.sendEmptyMessageDelayed(1, 1500L);
        }
        lastSwitchTime = System.currentTimeMillis();
    }

    /**
     * The faceDetecting flag and synchronized together make repeated starts a no-op. If the camera
     * has no parameters or reports zero detectable faces, the method returns with the flag still
     * false, so a later call tries again.
     */
    final synchronized void startFaceDetection2()
    {
        if (faceDetecting)
        {
            return;
        }

        Camera.Parameters parameters = CameraManager.getInstance().getCameraParameters();
        if (parameters == null || parameters.getMaxNumDetectedFaces() <= 0)
        {
            return;
        }

        if (faceView != null)
        {
            faceView.clearFaces();
            faceView.setVisibility(View.VISIBLE);
        }

        // 打开人脸面测
        CameraManager.getInstance().getCamera().setFaceDetectionListener(faceDetectionListener);
        CameraManager.getInstance().getCamera().startFaceDetection();
        faceDetecting = true;
    }

    /**
     * The flag is cleared even when no parameters are available, so the next startFaceDetection2
     * call is not blocked by it.
     */
    final synchronized void stopFaceDetection2()
    {
        if (!faceDetecting)
        {
            return;
        }

        Camera.Parameters parameters = CameraManager.getInstance().getCameraParameters();
        if (parameters != null && parameters.getMaxNumDetectedFaces() > 0)
        {
            // 关闭人脸面测
            CameraManager.getInstance().getCamera().setFaceDetectionListener(null);
            CameraManager.getInstance().getCamera().stopFaceDetection();
            faceView.clearFaces();
        }

        faceDetecting = false;
    }

    /**
     * Holds an activity reference and is kept as a field, so the same task object is reused each
     * time it is posted.
     */
    Runnable detectTask = new DetectRunnable(this);

    public void initFaceDetect(Bitmap bitmap)
    {
        // android.media.FaceDetector only accepts RGB_565 bitmaps, so the photo is copied into
        // that format. The detector and the faces array are then sized to this photo, so a photo
        // with different dimensions needs a new initFaceDetect call.
        photoBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        int width = photoBitmap.getWidth();
        int height = photoBitmap.getHeight();

        Log.i("SkinScanActivity", "width of image = " + width + "h = " + height);

        faceDetector = new FaceDetector(width, height, maxFaces);
        faces = new FaceDetector.Face[maxFaces];
    }

    /**
     * Rejects boxes smaller than 10000 square pixels. For the square boxes detectFace builds (side
     * twice the eye distance), an eye distance of 50 gives 100x100 = 10000 and is kept, while 49
     * gives 98x98 = 9604 and is rejected.
     */
    public boolean checkFace(Rect rect)
    {
        int width = rect.width();
        int height = rect.height();
        int area = width * height;
        boolean isUsefalFace = true;
        Log.i("SkinScanActivity", "width of face = " + width + "高,h = " + height + "area of face = " + area);
        if (area < 10000)
        {
            Log.i("SkinScanActivity", "Unusefal face, give up!");
            isUsefalFace = false;
        }
        else
        {
            Log.i("SkinScanActivity", "Usefal face, keep it!");
        }
        return isUsefalFace;
    }

    /**
     * Requires initFaceDetect to have run first; otherwise the detector is null and the exception
     * is only logged. If an exception happens before findFaces returns, neither MSG_DETECT_DONE
     * nor a result message is sent.
     */
    public void detectFace()
    {
        int count = 0;
        try
        {
            int num = faceDetector.findFaces(photoBitmap, faces);
            
            Log.i("SkinScanActivity", "detect number of faces：n = " + num);
            // MSG_DETECT_DONE is queued before the result message, so the handler always sees
            // "done" before MSG_NO_FACE or MSG_FACE_FOUND.
            handler.sendEmptyMessage(MSG_DETECT_DONE);
            if (num < 1)
            {
                Log.i("SkinScanActivity", "there is no face in the image");
                handler.sendEmptyMessage(MSG_NO_FACE);
            }
            else
            {
                for (int i = 0; i < num; i++)
                {
                    FaceDetector.Face face = faces[i];
                    PointF midPoint = new PointF();
                    float eyesDis = face.eyesDistance();
                    face.getMidPoint(midPoint);

                    int radius = (int) eyesDis;

                    Point pL = new Point((int) (midPoint.x - eyesDis / 2), (int) midPoint.y);
                    Point pR = new Point((int) (midPoint.x + eyesDis / 2), (int) midPoint.y);
                    // Builds a square around the midpoint between the eyes with half-side equal to
                    // the eye distance; for example a midpoint of (300, 400) with eye distance 60
                    // gives the box (240, 340)-(360, 460).
                    Rect rect = new Rect((int) (midPoint.x - radius), (int) (midPoint.y - radius),
                            (int) (midPoint.x + radius), (int) (midPoint.y + radius));

                    Log.i("SkinScanActivity", "x = " + pL.x + "y = " + pL.y);

                    if (checkFace(rect))
                        count++;
                }
                // Faces were found but all were rejected as too small, so the outcome is the same
                // as finding no face at all.
                if (count == 0)
                {
                    handler.sendEmptyMessage(MSG_NO_FACE);
                }
                else
                {
                    Message message = Message.obtain();
                    message.what = MSG_FACE_FOUND;
                    // The count is autoboxed to Integer, so handler code must unbox it from obj.
                    message.obj = count;
                    handler.sendMessage(message);
                }
            }
        }
        catch (Exception ex)
        {
            Logger.d("SkinScanActivity", ex.toString());
        }
    }

    /**
     * The shutter button works as a state machine. In the aligned state the first tap only
     * prepares: it disables the button, registers the frame callback and stops detection. The next
     * tap, in the shooting state, requests the capture.
     */
    private class ScanClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.rl_btn_shutter:
                    if (scanState == STATE_ALIGNED)
                    {
                        scanState = STATE_SHOOTING;
                        // Disabling the shutter layout stops further taps from reaching this
                        // listener until other code enables it again.
                        shutterLayout.setEnabled(false);
                        registerCameraCallback();
                        stopFaceDetection2();

                        // 统计埋点
                        EventTracker.trackEvent(SkinScanActivity.this.activity, "Camera_shoot");
                    }
                    else if (scanState == STATE_SHOOTING)
                    {
                        scanState = STATE_PROCESSING;
                        handler.sendEmptyMessage(MSG_CAPTURE);
                    }
                    else if (scanState == STATE_CONFIRM)
                    {
                        handler.sendEmptyMessage(MSG_SAVE_PHOTO);
                        MobclickAgent.onEvent(SkinScanActivity.this.activity, "camera_sure");
                    }
                    else
                    {
                        // Covers the not-aligned state and the initial 0, and also the processing
                        // state, so extra taps during processing only show the no-face toast.
                        UiUtils.showToast(R.string.take_photo_no_face);
                    }
                    break;
                case R.id.btn_switch:
                    switchCamera();

                    // 统计埋点
                    EventTracker.trackEvent(SkinScanActivity.this.activity, "Camera_shot_switch");
                    break;
                // The title bar's right-hand text switches cameras exactly as the switch button
                // does, including the 1.5 s lockout in switchCamera.
                case R.id.tv_title_bar_right:
                    switchCamera();

                    // 统计埋点
                    EventTracker.trackEvent(SkinScanActivity.this.activity, "Camera_shot_switch");
                    break;
                default:
                    break;
            }
        }
    }
}
