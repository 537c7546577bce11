/*
 * Declares native calibration routines that each take an image either as a file path or as an
 * android Bitmap and write their numeric results into caller-supplied double arrays. The color,
 * definition and uniformity evaluations each exist in a path form and a Bitmap form and return an
 * int. The autosetexpwb, PLautosetexpwb and UVautosetexpwb routines also come in both forms, take
 * two input parameter arrays, and return nothing, so their output arrives only through the arrays.
 * The class has no static initializer, so the caller must run loadNativeLibrary before any native
 * call.
 */
package com.zenvonix.nativelib.skin;

import android.graphics.Bitmap;

/**
 * 设备校准参数计算类.
 */
public class DeviceCalibrationLib {

    /**
     * 加载本地库.
     * @return boolean
     */
    public static boolean loadNativeLibrary() {
        try {
            // The platform maps this name to the library's file name, such as
            // libdevice_calibration.so on Android.
            System.loadLibrary("device_calibration");
            return true;
        } catch (UnsatisfiedLinkError e) {
            // The error is swallowed after this warning, so a caller that ignores the false return
            // fails later, with UnsatisfiedLinkError at the first native call.
            System.err.println("WARNING: Could not load  device_calibration library!");
            return false;
        }
    }

    /**
     * 颜色评估参数计算方法.
     */
    public static native int colorEva(String inputFilePath, double[] res);

    /**
     * 清晰度评估参数计算方法.
     */
    public static native int definitionEva(String inputFilePath, double[] res);

    /**
     * 均匀度评估参数计算方法.
     */
    public static native int uniformityEva(String inputFilePath, double[] res);

    /**
     * 颜色评估参数计算方法-Bitmap.
     */
    public static native int colorEvaBitmap(Bitmap inputBitmap, double[] res);

    /**
     * 清晰度评估参数计算方法-Bitmap.
     */
    public static native int definitionEvaBitmap(Bitmap inputBitmap, double[] res);

    /**
     * 均匀度评估参数计算方法-Bitmap.
     */
    public static native int uniformityEvaBitmap(Bitmap inputBitmap, double[] res);

    /**
     * 自动设置曝光值参数计算方法.
     */
    public static native void autosetexpwb(String IfstreamPic, double[] iPauseVeluePara, double[] iCAPara,
            double[] res);

    /**
     * 自动设置曝光值参数计算方法-Bitmap.
     */
    public static native void autosetexpwbBitmap(Bitmap IfstreamPic, double[] iPauseVeluePara, double[] iCAPara,
            double[] res);

    /**
     * 自动设置曝光值参数计算方法.
     */
    public static native void PLautosetexpwb(String IfstreamPic, double[] iPauseVeluePara, double[] iCAPara,
            double[] res);

    /**
     * 自动设置曝光值参数计算方法-Bitmap.
     */
    public static native void PLautosetexpwbBitmap(Bitmap IfstreamPic, double[] iPauseVeluePara, double[] iCAPara,
            double[] res);

    /**
     * 自动设置曝光值参数计算方法.
     */
    public static native void UVautosetexpwb(String IfstreamPic, double[] iPauseVeluePara, double[] iCAPara,
            double[] res);

    /**
     * 自动设置曝光值参数计算方法-Bitmap.
     */
    public static native void UVautosetexpwbBitmap(Bitmap IfstreamPic, double[] iPauseVeluePara, double[] iCAPara,
            double[] res);
}
