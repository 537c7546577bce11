/*
 * Shows a captured photo, runs face detection on it off the UI thread, and opens the result screen
 * once a large enough face is found. A focus change posts MSG_SHOW_TEMP, which loads the image
 * from the path taken from the launching intent and sets STATE_ALIGNING. A shutter press in that
 * state sets STATE_SCANNING and posts MSG_START_DETECT, which snapshots the photo view, builds the
 * detector and starts a thread with detectRunnable. detectFace reads the detector, bitmap and
 * faces array that initFaceDetect set up, so initFaceDetect must run first. Its results come back
 * as MSG_STOP_SCAN followed by MSG_NO_FACE or MSG_FACE_FOUND, and the last one leads to MSG_FINISH
 * and ScanResultActivity.
 */
package com.zenvonix.skintouch.ui.devices.skinscan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenvonix.cblib.common.utils.ImageUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.gestureview.GestureImageView;

public class SkinPhotoActivity extends BaseActivity{

    private static final String TAG = "SkinScanActivity";

    private final int MSG_INIT = 110;
    private final int MSG_SHOW_TEMP = 111;
    private final int MSG_FINISH = 112;
    private final int MSG_START_DETECT = 113;
    private final int MSG_STOP_SCAN = 114;

    private final int MSG_NO_FACE = 1000;
    private final int MSG_FACE_FOUND = 1001;

    private final int STATE_READY = 2001;
    private final int STATE_CAPTURE = 2002;
    private final int STATE_ALIGNING = 2003;
    private final int STATE_SCANNING = 2004;
    private final int STATE_DONE = 2005;
    /**
     * Starts at 0, which matches no STATE_ constant, so a shutter press only shows a toast until
     * MSG_SHOW_TEMP sets STATE_ALIGNING.
     */
    private int state = 0;
    Context context;

    ImageView shutterView, photoView, photoMaskView;
    GestureImageView tempPhotoView;
    TextView scanTipsText;
    RelativeLayout shutterButtonLayout, photoLayout;
    ImageView scanLineView;
    Animation scanLineAnimation;
    private MessageHandler handler = null;

    FaceDetector faceDetector = null;
    /**
     * Filled by findFaces; only the first count entries it returns hold results.
     */
    FaceDetector.Face[] faces;
    final int maxFaces = 10;
    /**
     * Holds the snapshot of tempPhotoView, then is replaced by its RGB_565 copy in initFaceDetect,
     * which the worker thread reads.
     */
    Bitmap bitmap = null;
    /**
     * Set and cleared only by handler messages on the UI thread; while true, focus changes do not
     * reload the photo.
     */
    private boolean detecting = false;
    /**
     * Lets the handler drop messages the worker thread posts after the activity is gone, since
     * removeCallbacksAndMessages cannot stop later posts.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_photo);

        handler = new MessageHandler();
        context = this;
        initViews();
        bindListeners();

        Intent intent = getIntent();
        if (intent != null){
            ImageUtils.setCurrentImagePath(intent.getStringExtra("currentimage"));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking needs matching onResume and onPause calls for each
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Clears any queued messages, such as a pending MSG_FINISH, so no new activity is opened
        // after this one is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This fires on both focus gain and focus loss. Each time no detection is running,
        // MSG_SHOW_TEMP resets the state to STATE_ALIGNING and reloads the image. Views have been
        // laid out by this point, so the logged mask size is real.
        if (!detecting) {
            handler.sendEmptyMessageDelayed(MSG_SHOW_TEMP, 0);
        }
    }

    private void initViews(){
        shutterView = findViewById(R.id.iv_shutter);
        photoView = findViewById(R.id.iv_photo);
        photoMaskView = findViewById(R.id.iv_photo_mask);
        scanTipsText = findViewById(R.id.tv_scan_ok_tips);
        tempPhotoView = findViewById(R.id.iv_temp_photo);
        shutterButtonLayout = findViewById(R.id.rl_btn_shutter);
        photoLayout = findViewById(R.id.rl_iv_photo);
        scanLineView = findViewById(R.id.iv_scan_line);

        //scan line animation
        scanLineAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT,0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f);

        scanLineAnimation.setDuration(1000);
        scanLineAnimation.setRepeatCount(Integer.MAX_VALUE);
        scanLineAnimation.setRepeatMode(Animation.REVERSE);
    }

    public void setScanResult(int resId){
        scanTipsText.setText(resId);
        photoMaskView.setVisibility(View.VISIBLE);
        // Only the ready string shows the aligned frame; every other string, including a no-face
        // tip, shows the aligning frame.
        if (resId == R.string.take_photo_face_ready){
            photoMaskView.setImageResource(R.drawable.aligned);
        } else {
            photoMaskView.setImageResource(R.drawable.aligning);
        }
        // The empty string hides the frame entirely, which is what MSG_FACE_FOUND uses before
        // leaving the screen.
        if (resId == R.string.empty_str){
            photoMaskView.setVisibility(View.GONE);
        }
        scanTipsText.setVisibility(View.VISIBLE);
    }

    private void bindListeners(){
        shutterButtonLayout.setOnClickListener(new ShutterClickListener());
        photoLayout.setOnClickListener(new PhotoClickListener(this));
    }

    private class ShutterClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_btn_shutter:
                    // Press rules: CAPTURE goes to ALIGNING, ALIGNING starts detection, DONE
                    // finishes. Every other state, including SCANNING, READY and the initial 0,
                    // only shows the no-face toast.
                    if (state == STATE_CAPTURE) {
                        state = STATE_ALIGNING;
                    } else if (state == STATE_ALIGNING){
                        state = STATE_SCANNING;
                        // State is set to SCANNING before detection starts, so a second press
                        // while the worker is running hits the toast branch instead of starting
                        // another thread.
                        handler.sendEmptyMessage(MSG_START_DETECT);
                    } else if (state == STATE_DONE){
                        handler.sendEmptyMessage(MSG_FINISH);
                    } else {
                        UiUtils.showToast(R.string.take_photo_face_empty);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    public void returnBack(View view){
        UiUtils.openActivity(this,SkinScanActivity.class);
        finish();
    }

    private void goToScanResult(){
        Intent mintent = new Intent(this, ScanResultActivity.class);
        startActivity(mintent);
        // Finishing here keeps Back from the result screen from returning to this photo.
        finish();
    }


    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_TEMP:
                    state = STATE_ALIGNING;
                    tempPhotoView.setVisibility(View.VISIBLE);
                    int m = photoMaskView.getWidth();
                    Log.d(TAG, "");
                    Log.d(TAG, "width:" + m + ",height:" + photoMaskView.getHeight());
                    ImageUtils.getInstance().getImageLoader().displayImage("file://" + ImageUtils.getCurrentImagePath(), tempPhotoView);
                    shutterView.setImageResource(R.drawable.ok_circle);
                    photoMaskView.setVisibility(View.VISIBLE);
                    break;
                case MSG_FINISH:
                    tempPhotoView.setVisibility(View.GONE);
                    scanLineView.setVisibility(View.GONE);
                    // Also drops any pending message with what 1, so it cannot reset the state to
                    // READY after the screen starts to close.
                    handler.removeMessages(1);
                    goToScanResult();
                    break;
                case MSG_START_DETECT:
                    scanLineView.setVisibility(View.VISIBLE);
                    scanLineView.startAnimation(scanLineAnimation);
                    // The detector works on what the view currently draws, not on the image file,
                    // so its dimensions are those of the view's bitmap.
                    bitmap = UiUtils.getBitmapFromView(tempPhotoView);
                    if (bitmap != null){
                        initFaceDetect(bitmap);
                        detecting = true;
                        new Thread(detectRunnable).start();
                    }
                    break;
                case MSG_STOP_SCAN:
                    scanLineAnimation.cancel();
                    scanLineView.setVisibility(View.GONE);
                    break;
                case MSG_NO_FACE:
                    setScanResult(R.string.take_photo_face_empty);
                    scanLineAnimation.cancel();
                    // Staying in SCANNING after a miss means the shutter no longer retries; it
                    // only shows the toast.
                    state = STATE_SCANNING;
                    detecting = false;
                    break;
                case MSG_FACE_FOUND:
                    setScanResult(R.string.empty_str);
                    scanLineAnimation.cancel();
                    state = STATE_DONE;
                    detecting = false;
                    // Goes through the queue instead of calling goToScanResult directly, so the
                    // destroyed check and the message cleanup in MSG_FINISH still apply.
                    handler.sendEmptyMessage(MSG_FINISH);
                    break;
                case 1:
                    state = STATE_READY;
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public void initFaceDetect(Bitmap b){
        // android.media.FaceDetector only accepts RGB_565 bitmaps, so the snapshot is converted to
        // that format first.
        bitmap = b.copy(Bitmap.Config.RGB_565,true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Log.i(TAG, "width of image = " + w + "h = " + h);
        // The detector is built for these exact dimensions, so findFaces must be given this same
        // bitmap.
        faceDetector = new FaceDetector(w, h, maxFaces);
        faces = new FaceDetector.Face[maxFaces];
    }

    public boolean checkFace(Rect rect) {
        boolean flag = true;
        int wFace = rect.width();
        int hFace = rect.height();
        int S_rect = wFace * hFace;
        Log.i(TAG, "width of face = " + wFace + "\u9ad8,h = " + hFace + "area of face = " + S_rect);
        // The rect from detectFace is square, with side twice the eye distance, so its area is
        // four times the distance squared. An eye distance of 40 gives an 80 by 80 rect with area
        // 6400, which is rejected. A distance of 50 gives 100 by 100, area 10000, which is kept,
        // since only areas below 10000 fail.
        if (S_rect < 10000) {
            Log.i(TAG, "Unusefal face, give up!");
            flag = false;
        } else {
            Log.i(TAG, "Usefal face, keep it!");
        }
        return flag;
    }

    /**
     * Runs on a worker thread and reports back only through handler messages. If an exception is
     * thrown, it is logged and reported as no face found.
     */
    public void detectFace(){//run in a thread
        int count = 0;
        float eyeDistance = 0;
        try {
            // Blocks this thread until detection ends; count is how many entries of faces were
            // filled, capped at maxFaces (10).
            count = faceDetector.findFaces(bitmap, faces);
            Log.i(TAG,"detect number of faces\uff1an = " + count);
            if (count < 1) {
                Log.i(TAG,"there is no face in the image");
                // Stop comes before the result in the same queue, so the scan line is hidden
                // before the tips change.
                handler.sendEmptyMessage(MSG_STOP_SCAN);
                handler.sendEmptyMessage(MSG_NO_FACE);
            } else {
                int countFacefound = 0;
                for (int i = 0; i < count; i++) {
                    FaceDetector.Face face = faces[i];
                    PointF midPoint = new PointF();
                    eyeDistance = face.eyesDistance();
                    face.getMidPoint(midPoint);
                    // The eye distance stands in for half the face width and half its height, so
                    // the rect below spans one eye distance on each side of the midpoint.
                    int wFace = (int) eyeDistance;
                    int hFace = (int) eyeDistance;
                    // The left and right eye points sit half an eye distance either side of the
                    // midpoint; only the left one is logged.
                    android.graphics.Point leftPoint = new android.graphics.Point((int) (midPoint.x - eyeDistance / 2), (int) midPoint.y);
                    android.graphics.Point rightPoint = new android.graphics.Point((int) (midPoint.x + eyeDistance / 2), (int) midPoint.y);
                    //rect of face, rect.width:rect.height = 1:1
                    Rect rect = new Rect((int) (midPoint.x - wFace), (int) (midPoint.y - hFace), (int) (midPoint.x + wFace), (int) (midPoint.y + hFace));
                    int x = leftPoint.x;
                    int y = leftPoint.y;
                    Log.i(TAG, "x = " + x + "y = " + y);
                    boolean bool = checkFace(rect);
                    if (bool) {
                        countFacefound++;
                    }
                }
                handler.sendEmptyMessage(MSG_STOP_SCAN);
                // Faces found but all below the area limit are reported the same way as no face at
                // all.
                if (countFacefound == 0) {
                    handler.sendEmptyMessage(MSG_NO_FACE);
                } else {
                    Message msg = Message.obtain();
                    msg.what = MSG_FACE_FOUND;
                    msg.obj = countFacefound;
                    handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            Logger.d(TAG,e.toString());
            handler.sendEmptyMessage(MSG_STOP_SCAN);
            handler.sendEmptyMessage(MSG_NO_FACE);
        }
    }

    /**
     * One instance, created with the activity, is handed to a new Thread on each MSG_START_DETECT.
     */
    Runnable detectRunnable = new DetectFaceRunnable(this);
}
