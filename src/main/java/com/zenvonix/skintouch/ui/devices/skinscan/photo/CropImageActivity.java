/*
 * Crops a photo passed as a file Uri and checks it for faces. onCreate reads the crop size and
 * output path from the Intent, decodes the image, prepares a FaceDetector in initFaceDetect, posts
 * a message to handler and starts detectThread. detectFace runs the detector over rgbBitmap,
 * filters the hits with checkFace and reports the count through handler. initCropView loads the
 * same file into cropImageView at the requested size and hooks up the save button, while
 * save2Storage and getCropFile write and locate JPEG output. initFaceDetect must run before
 * detectFace, which uses faceDetector, faces and rgbBitmap.
 */
package com.zenvonix.skintouch.ui.devices.skinscan.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zenvonix.skintouch.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends Activity {
    /**
     * Message codes posted by detectFace; MSG_FACE_FOUND carries the number of usable faces as
     * msg.obj.
     */
    private final int MSG_NO_FACE_FOUND = 1000;
    private final int MSG_FACE_FOUND = 1001;
    String tag = CropImageActivity.class.getCanonicalName();
    FaceDetector faceDetector = null;
    /**
     * Upper bound on faces per detection; it sizes both the detector and the faces array.
     */
    final int MAX_FACES = 10;
    FaceDetector.Face[] faces;
    //识别用的图片内容
    Bitmap rgbBitmap = null;
    public int crop_image_w = 0;
    public int crop_image_h = 0;

    ProgressBar progressBar = null;
    Bitmap sourceBitmap = null;
    Button saveButton;
    CropImageView cropImageView;
    String imagePath;
    String outputPath;
    Thread detectThread = new FaceDetectThread(this);
    Handler handler = new Handler(new CropMessageCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        saveButton = (Button) findViewById(R.id.save);
        cropImageView = (CropImageView) findViewById(R.id.cropImg);

        try {
            // Both sides default to 720 when the caller passes no size; initCropView later gives
            // them to CropImageView as the frame size in dp.
            crop_image_w = this.getIntent().getIntExtra("crop_image_w", 720);
            crop_image_h = this.getIntent().getIntExtra("crop_image_h", 720);
            Uri imageUri = getIntent().getData();
            // Only file Uris are read; for any other scheme imagePath and sourceBitmap stay null
            // and initFaceDetect leaves the detector unset. A missing Uri throws here, and the
            // exception is only logged.
            if ("file".equals(imageUri.getScheme())) {
                imagePath = imageUri.getPath();
                outputPath = getIntent().getStringExtra("output");
                sourceBitmap = BitmapFactory.decodeFile(imagePath);
            }
            initFaceDetect();
            handler.sendEmptyMessage(1);
            detectThread.start();
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * 初始化Face detection模块
     */
    public void initFaceDetect() {

        //2.1  如果图片尺寸变化的话， 需要同步更新bitmap_width和bitmap_height
        int bitmap_width = 0;
        int bitmap_height = 0;

        // FaceDetector.findFaces takes RGB_565 bitmaps, so the source is copied into that format,
        // and the detector is sized to this copy.
        if (sourceBitmap != null) {
            //3  得到图片数据
            rgbBitmap = sourceBitmap.copy(Bitmap.Config.RGB_565, true);
            bitmap_width = rgbBitmap.getWidth();
            bitmap_height = rgbBitmap.getHeight();
            Log.i(tag, "width of image = " + bitmap_width + "h = " + bitmap_height);

            //4.  初始化FaceDetector
            faceDetector = new FaceDetector(bitmap_width, bitmap_height, MAX_FACES);
            //5. 初始化存放“人脸”的 数组
            faces = new FaceDetector.Face[MAX_FACES];
        }
    }

    /**
     * 通过Face detection找到人脸后，检测得到的人脸是否是有效的
     * 人脸的面积 < 10000 时，说明图片中的“人脸” 面积太小，暂且认定为无效人脸
     * 这里设置 area = (eyesDistance * 2)*(eyesDistance * 2);
     *
     * @param rect 表明人脸的范围
     * @return true 人脸有效
     * false 人脸无效
     */
    public boolean checkFace(Rect rect) {

        boolean rc = false;

        int width;
        int heigth;
        int area;

        width = rect.width();
        heigth = rect.height();
        // detectFace passes a square whose side is twice eyesDistance. An eyesDistance of 40 gives
        // 80x80 = 6400 and is rejected, while 60 gives 120x120 = 14400 and is kept; the cutoff
        // falls at an eye distance of 50 px.
        area = width * heigth;
        Log.i(tag, "width of face = " + width + "高h = " + heigth + "area of face = " + area);

        if (area < 10000)    //人脸太小，暂且认为是无效
        {
            rc = false;
            Log.i(tag, "Unusefal face, give up!");
        } else {
            rc = true;
            Log.i(tag, "Usefal face, keep it!");
        }

        return rc;
    }

    public Bitmap detectFace() {

        float eyesDistance;

        //1 检测当前帧里面的人脸信息
        int number_face = faceDetector.findFaces(rgbBitmap, faces);
        Log.i(tag, "detect number of faces：n = " + number_face);

        // findFaces fills faces from index 0 and returns how many it found, at most MAX_FACES.
        // With zero detections no message is posted and only the bitmap is returned.
        if (number_face < 1) //无人脸
        {
            Log.i(tag, "there is no face in the image");
        } else {
            int number_useful_face = 0;
            for (int i = 0; i < number_face; i++) {
                //2.1 得到人脸的位置信息
                FaceDetector.Face fc = faces[i];
                PointF pointf = new PointF();
                eyesDistance = fc.eyesDistance();
                fc.getMidPoint(pointf);

                //2.3 得到人脸真实坐标
                int cx = (int) eyesDistance;

                Point p1 = new Point((int) (pointf.x - eyesDistance / 2), (int) pointf.y);
                Point p2 = new Point((int) (pointf.x + eyesDistance / 2), (int) pointf.y);
                // A square centred on the eye midpoint with half-side eyesDistance. p1 and p2 mark
                // the two eye positions, and p1 is only logged.
                Rect r = new Rect((int) (pointf.x - cx), (int) (pointf.y - cx), (int) (pointf.x + cx), (int) (pointf.y + cx));
                Log.i(tag, "x = " + p1.x + "y = " + p1.y);
                if (checkFace(r)) {
                    number_useful_face++;
                }
            }
            // Results go through handler, which is bound to the thread that created the activity,
            // so they arrive there even when this runs on detectThread.
            if (number_useful_face == 0) {
                handler.sendEmptyMessage(MSG_NO_FACE_FOUND);
            } else {
                Message msg = Message.obtain();
                msg.what = MSG_FACE_FOUND;
                msg.obj = number_useful_face;
                handler.sendMessage(msg);
            }
        }

        return rgbBitmap;
    }

    public void showProcessBar() {
        FrameLayout cropContainer = (FrameLayout) findViewById(R.id.container);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLargeInverse);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setLayoutParams(params);
        cropContainer.addView(progressBar, params);
    }

    final void initCropView() {
        Drawable drawable = Drawable.createFromPath(imagePath);
        cropImageView.setDrawableAndSize(drawable, crop_image_w, crop_image_h);
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Creates the file if it is missing and writes the bitmap as JPEG at quality 100. Any failure,
     * such as a null bitmap or a path that can't be written, returns null instead of the file.
     */
    public static File save2Storage(Bitmap bitmap, String path) {
        File file = null;
        try {
            file = new File(path);
            FileOutputStream fos;
            if (!file.exists())
                file.createNewFile();
            fos = new FileOutputStream(file);
            try {
                // 把图片写入所指定的文件夹中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception ignored) {
            file = null;
        }
        return file;
    }

    public File getCropFile() {
        // Fixed name crop.jpg in the shared Pictures directory. createNewFile leaves an existing
        // file as it is, and the File is returned even when creating it failed.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "crop.jpg");
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }
}
