/*
 * Draws a face icon over each face from android.hardware.Camera face detection. setFaces stores
 * the array and clearFaces drops it, and each requests a redraw. onDraw builds a matrix with
 * FaceMatrixUtil.prepareMatrix from a mirror flag, a fixed 90-degree orientation and the view
 * size. It maps each face rect through that matrix and stretches the icon to the result.
 */
package com.zenvonix.skintouch.ui.devices.skinscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.skinscan.util.FaceMatrixUtil;

public class FaceView extends ImageView {

    private Paint paint;
    /**
     * Camera.Face rects arrive in the camera driver's coordinate space, not in view pixels. This
     * is why onDraw maps them through the matrix.
     */
    private Camera.Face[] faces;
    private Matrix matrix = new Matrix();
    private RectF rect = new RectF();
    private Drawable faceIcon = null;
    private Context context;

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        this.context = context;
        faceIcon = getResources().getDrawable(R.drawable.ic_face_find_2);
    }

    public void setFaces(Camera.Face[] faces) {
        this.faces = faces;
        this.invalidate();
    }

    public void clearFaces() {
        faces = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returns before super.onDraw, so with no faces the ImageView's own drawable isn't drawn
        // either.
        if (faces == null || faces.length < 1) {
            return;
        }
        boolean isMirror = false;
        // Camera id 0 leaves mirroring off and id 1 turns it on. Any other id keeps the false
        // default.
        int cameraId = CameraHelper.getInstance().getCameraId();
        if (cameraId == 0) {
            isMirror = false; //后置Camera无需mirror
        } else if (cameraId == 1) {
            isMirror = true;  //前置Camera需要mirror
        }
        int displayOrientation = 90;
        FaceMatrixUtil.prepareMatrix(matrix, isMirror, displayOrientation, getWidth(), getHeight());
        canvas.save();
        matrix.postRotate(0);
        canvas.rotate(-0);
        for (int i = 0; i < faces.length; i++) {
            rect.set(faces[i].rect);
            matrix.mapRect(rect);
            // Rounds the mapped float rect to whole pixels for the drawable bounds, so the icon is
            // scaled to each face's box.
            faceIcon.setBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
            faceIcon.draw(canvas);
        }
        canvas.restore();
        // Runs after the icons, so the ImageView's own drawable, if any, is painted over them.
        super.onDraw(canvas);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color = Color.rgb(98, 212, 68);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setAlpha(180);
    }
}
