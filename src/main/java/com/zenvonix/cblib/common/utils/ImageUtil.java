/*
 * Static bitmap helpers for saving to a cache file or to the gallery, rotating, mirroring,
 * decoding with cropping, square cropping, converting drawables and blurring. Cache saves share
 * the static cachePath: generateCachePath replaces it with a new random name, and compressToCache
 * writes to whatever path it holds. Several helpers recycle their input bitmap once a new one
 * exists, so callers must use only the returned bitmap afterwards.
 */
package com.zenvonix.cblib.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.zenvonix.cblib.config.DateFormats;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ImageUtil {

    public static final String TAG = "ImageUtil";
    protected static ImageEngineType engineType = ImageEngineType.TypeGlide;

    public enum ImageEngineType{
        TypeGlide,UIL,TypePicasso, TypeVolley
    }

    /**
     * Holds the last generated cache path; every caller shares it, and each generateCachePath call
     * overwrites it.
     */
    private static String cachePath = null;

    /**
     * Writes the bitmap as a JPEG at quality 100 to cachePath, generating a path only if none
     * exists yet. It returns that path, or null on an IO error. Repeated calls with no new path
     * generated in between overwrite the same file.
     */
    public static String compressToCache(Bitmap bitmap,String path){
        try {
            if (cachePath == null){
                cachePath = generateCachePath();
            }
            FileOutputStream fos = new FileOutputStream(cachePath);
            try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return cachePath;
    }

    public static String saveBitmap(Bitmap bmp){
        // generateCachePath stores the new path in cachePath, so the write goes to a new, uniquely
        // named file.
        return compressToCache(bmp,generateCachePath());
    }

    private static String fileNamePrefix = "CB_SZ16";
    public static String getFileNamePrefix() {
        return fileNamePrefix;
    }

    /**
     * Builds picture dir + random UUID + prefix, adds .jpg only when DateFormats.debugEnabled is
     * set, stores the result in cachePath and returns it.
     */
    public static String generateCachePath(){ //缓存地址
        String imageName = fileNamePrefix;
        if(DateFormats.debugEnabled){
            imageName = imageName + ".jpg";
        }
        String tag = UUID.randomUUID().toString();
        cachePath = FileUtils.getPictureDir() +tag + imageName;
        return cachePath;
    }

    /**
     * Rotates into a new bitmap and recycles the source only when createBitmap returned a
     * different object; at 0 degrees it can return the same instance, which must stay alive.
     * Mirroring then replaces and recycles the rotated bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotateDegree, boolean isMirror) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        if (rotated != bitmap) {
            bitmap.recycle();
        }

        if (isMirror) {
            rotated = mirrorBitmap(rotated);
        }
        return rotated;
    }

    /**
     * A -1 x scale flips the image left to right, and the input is always recycled afterwards.
     */
    public static Bitmap mirrorBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);   //镜像水平翻转
        Bitmap mirrorBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        bitmap.recycle();
        return mirrorBitmap;
    }

    /**
     * Decodes the file, then crops it through cropBitmap. It returns null for a blank path or a
     * failed decode, including an out-of-memory error.
     */
    public static Bitmap loadBitmapFromPath(String strPath,int videoWidth, int videoHeight, int xOffset, int yOffset) {
        if (StringUtils.isBlank(strPath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, which halves decode
        // memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(strPath, options);
        } catch (OutOfMemoryError e) {
            Logger.error(TAG,"decodeFile OutOfMemoryError");
            System.gc();
        } catch (Throwable e) {
            Logger.error(TAG,"decodeFile Throwable");
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap croppedBitmap = cropBitmap(bitmap, videoWidth, videoHeight,
                xOffset, yOffset);

        // cropBitmap may already have recycled the source under the same size test, so the
        // isRecycled check prevents a second recycle.
        if (croppedBitmap != null && bitmap != null && !bitmap.isRecycled()
                && (bitmap.getWidth() != croppedBitmap.getWidth() || bitmap.getHeight() != croppedBitmap.getHeight())) {
            bitmap.recycle();
            System.gc();
        }
        return croppedBitmap;
    }

    /**
     * Returns the source unchanged when its width is at most cropWidth + xOffset, for example 720
     * wide with a 720 crop at offset 0. Otherwise it copies the region and recycles the source if
     * the sizes differ. Only the width is checked, so callers must keep yOffset + cropHeight
     * within the height; otherwise createBitmap throws IllegalArgumentException, which is not
     * caught here.
     */
    public static Bitmap cropBitmap(Bitmap srcBitmap,int cropWidth, int cropHeight,int xOffset, int yOffset) {
        if (srcBitmap == null) {
            return null;
        }
        if (srcBitmap.getWidth() <= cropWidth + xOffset) {
            return srcBitmap;
        }
        Bitmap croppedBitmap;
        try {
            croppedBitmap = Bitmap.createBitmap(srcBitmap, xOffset, yOffset,cropWidth, cropHeight,null,false);
            if (croppedBitmap != null && srcBitmap != null
                    && !srcBitmap.isRecycled()
                    && (srcBitmap.getWidth() != croppedBitmap.getWidth() || srcBitmap
                    .getHeight() != croppedBitmap.getHeight())) {
                srcBitmap.recycle();
                System.gc();
            }
        } catch (OutOfMemoryError e) {
            Logger.error(TAG,"readBitmapByPath bitmap OutOfMemoryError");
            System.gc();
            return null;
        }
        return croppedBitmap;
    }

    /**
     * Writes a JPEG into a fixed folder under the external storage root, adding .jpg unless the
     * name already ends in .jpg or .JPG, so "photo" becomes "photo.jpg". A failed write is only
     * printed, and the MediaStore insert and scan broadcast still run.
     */
    public static void saveToGallery(Context context, Bitmap bitmap, String imageFileName) { //保存到相册
        File appDir = new File(Environment.getExternalStorageDirectory(), "ZenvoNix/Gallery");

        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        if (!imageFileName.endsWith(".jpg") && !imageFileName.endsWith(".JPG")) {
            imageFileName = imageFileName + ".jpg";
        }
        File file = new File(appDir, imageFileName);
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Adds a copy to the system image store, using the file name as its title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), imageFileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the written file so that gallery apps show it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));

    }

    /**
     * For landscape input, takes a centered square the size of the height; for example, 1920x1080
     * starts at x 420. Otherwise it scales surface coordinates to bitmap pixels by percent and
     * takes a square from the left edge. For example, width 1080, surfaceHeight 1000, margin 40
     * and y 200 give percent 1.0, offset 200 and side 1040. The input is not recycled.
     */
    public static Bitmap cropSquare(Bitmap bitmap, int y, int surfaceHeight, int margin) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();

        int height = bitmap.getHeight();
        Bitmap finalBitmap = null;

        if(width > height){
            finalBitmap = Bitmap.createBitmap(bitmap, (width - height)/2, 0, height, height);
        }else{
            float percent = (margin * 2.0F + (float)surfaceHeight) / (float)width;
            int clipOffset = (int)((float)y / percent);
            int clipHeight = (int)((float)surfaceHeight / percent) + margin;

            // Clamps the side to the width, then shifts the offset up so the square ends inside
            // the bitmap.
            if (clipHeight > width) {
                clipHeight = width;
            }
            if (clipOffset + clipHeight > height) {
                clipOffset = height - clipHeight;
            }
            finalBitmap = Bitmap.createBitmap(bitmap, 0, clipOffset, clipHeight, clipHeight);
        }

        return finalBitmap;
    }

    /**
     * Draws the drawable at its intrinsic size, using ARGB_8888 unless it reports itself opaque.
     * Drawables without an intrinsic size report -1, which createBitmap rejects.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,drawable.getOpacity()!= PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Blurs into a new ARGB_8888 bitmap of the same size with RenderScript's intrinsic blur,
     * leaving the input unmodified. U8_4 expects 4-byte pixels, so the input should be ARGB_8888.
     */
    public static Bitmap blurBitmap(Context context, Bitmap image) {
        if (image == null){
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation inAlloc = Allocation.createFromBitmap(rs, image);
        Allocation outAlloc = Allocation.createFromBitmap(rs, output);

        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        intrinsicBlur.setRadius(25);
        intrinsicBlur.setInput(inAlloc);

        intrinsicBlur.forEach(outAlloc);
        outAlloc.copyTo(output);
        // Releases the RenderScript context once the result has been copied out.
        rs.destroy();

        return output;
    }

}
