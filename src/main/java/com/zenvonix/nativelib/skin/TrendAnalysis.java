/*
 * Declares a native line fit over paired float arrays and loads its library automatically when the
 * class is first initialized.
 */
package com.zenvonix.nativelib.skin;

/**
 * 趋势分析类.
 */
public class TrendAnalysis {

    /**
     * 加载so库.
     * @return boolean
     */
    public static boolean loadNativeLibrary() {
        try {
            System.loadLibrary("TrendAnalysis");
            return true;
        } catch (UnsatisfiedLinkError e) {
            System.err.println("WARNING: Could not load  TrendAnalysis library!");
            return false;
        }
    }

    /**
     * 趋势分析计算.
     */
    public static native float[] lineFit(float[] xs, float[] ys);

    // 在执行native方法前，首先加载包含该方法的库文件
    static {
        // The boolean result is dropped, so a failed load shows only as the warning and a later
        // UnsatisfiedLinkError from lineFit.
        loadNativeLibrary();
    }
}
