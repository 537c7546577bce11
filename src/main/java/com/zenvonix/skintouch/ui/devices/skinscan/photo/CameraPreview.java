/*
 * Shows a live camera preview in a SurfaceView that is its own surface callback. Each
 * surfaceChanged opens the camera through getCameraInstance, picks a preview size, binds the
 * preview to this view's holder and starts it. surfaceDestroyed frees the camera through
 * releaseCamera. The camera field is the state these methods share: it is set on open, nulled on
 * release, and read by the preview restart at the end of surfaceChanged.
 */
package com.zenvonix.skintouch.ui.devices.skinscan.photo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public static String TAG = "CameraPreview";
    private SurfaceHolder surfaceHolder;
    /**
     * Null before the first open and after releaseCamera; set by getCameraInstance and by the
     * fallback open in surfaceChanged.
     */
    private Camera camera;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);// 在xml中会被调用
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(3);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {//在程序跳转回来时，会走着
        Log.i(TAG, "created");
    }

    private boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * 打开摄像头
     */
    public Camera getCameraInstance() {
        try {
            // Uses camera id 0 when any camera is reported; otherwise falls back to the
            // no-argument open.
            if (Camera.getNumberOfCameras() > 0) {
                camera = Camera.open(0);
            } else {
                camera = Camera.open();
            }

            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            // Turns the preview to match the display: 90 degrees at natural rotation, 180 at
            // ROTATION_270; other rotations keep the camera's default.
            if (display.getRotation() == Surface.ROTATION_0) { // portrait
                camera.setDisplayOrientation(90);
            } else if (display.getRotation() == Surface.ROTATION_270) { // landscape
                camera.setDisplayOrientation(180);
            }
        } catch (Exception e) {
            Log.e(TAG, "摄像头不可用");
        }
        // A failure is only logged, so this returns whatever the field holds, which may be null or
        // an instance opened earlier.
        return camera;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        Log.e(TAG, "destroy");
    }

    public void releaseCamera() {
        try {
            // Nulling the field after release lets the next surfaceChanged open a fresh camera;
            // errors from stop or release are swallowed.
            if (camera != null) {
                camera.stopPreview();
                camera.release();        // release the camera for other applications
                camera = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            Log.d(TAG, "surfaceChanged");
            if (hasCamera(getContext())) {
                camera = getCameraInstance();

                if (camera == null) {
                    camera = Camera.open();
                }
                Camera.Parameters parameters = camera.getParameters();
                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

                // 选择图片尺寸
                Camera.Size size0 = sizes.get(0);
                // Only the two ends of the supported list are compared, and the narrower one wins;
                // a first entry of 1920x1080 and a last of 176x144 selects 176x144.
                Camera.Size size1 = sizes.get(sizes.size() - 1);
                Camera.Size temp = size0.width < size1.width ? size0 : size1;
                int supportW = temp.width;
                int supportH = temp.height;
                parameters.setPreviewSize(supportW, supportH);

                camera.setParameters(parameters);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }

            // After the setup above, the preview is stopped and started again on the view's own
            // holder, but only if its surface exists.
            if (surfaceHolder.getSurface() == null) {
                // preview surface does not exist
                return;
            }

            // stop preview before making changes
            camera.stopPreview();

            // start preview with new settings
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }
}
