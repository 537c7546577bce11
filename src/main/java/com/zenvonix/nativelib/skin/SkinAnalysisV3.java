/*
 * Declares native skin image checks over single Bitmaps, plus a full analysis of dark, green and
 * red images, given either as paths or Bitmaps with a config path, that returns its result as a
 * String. Other outputs are written into caller-supplied double arrays, and the caller must load
 * the library first.
 */
package com.zenvonix.nativelib.skin;

import android.graphics.Bitmap;

/**
 * 皮肤状态分析类.
 */
public class SkinAnalysisV3 {

    /**
     * 加载本地库.
     * @return boolean
     */
    public static boolean loadNativeLibrary() {
        try {
            System.loadLibrary("SkinAnalysisV3");
            return true;
        } catch (UnsatisfiedLinkError e) {
            // After this warning every native method here throws UnsatisfiedLinkError when first
            // called.
            System.err.println("WARNING: Could not load  SkinAnalysisV3 library!");
            return false;
        }
    }

    /**
     * 物理性清晰度计算方法.
     */
    public static native int CalculateDefinition(Bitmap bitmap, double[] accuracy);

    /**
     * 物理性是否清晰的判断方法.
     */
    public static native boolean IsDefinition(Bitmap bitmap, int thresh, double[] res);

    /**
     * 物理性是否涂抹防晒霜的判断方法.
     */
    public static native double IsSunscreen(Bitmap bitmap, double[] res);

    /**
     * 图片分析.
     */
    public static native String skinAnalysis(String imageDarkPath, String imageGreenPath, String imageRedPath,
            String configPath, int timestamp, int resultTimestamp, double[] oper);

    /**
     * 图片分析-Bitmap.
     */
    public static native String skinBitmapPhotoAnalysis(String configPath, Bitmap bitmapDark, Bitmap bitmapGreen,
            Bitmap bitmapRed, int timestamp, int resultTimestamp, double[] oper);
}
