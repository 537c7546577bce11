/*
 * Exposes a native video decoder to Java through static methods that can only be linked after
 * loadNativeLibrary has loaded the library, since nothing here loads it automatically.
 */
package com.zenvonix.nativelib.play;

/**
 * 视频播放类，解码类.
 */
public class FFMPEGDecoder {

    /**
     * 加载底层库文件.
     * @return boolean
     */
    public static boolean loadNativeLibrary() {
        try {
            System.loadLibrary("FFMPEGDecoder");
            return true;
        } catch (UnsatisfiedLinkError e) {
            // Load failure becomes a false return plus this warning, not an error.
            System.err.println("WARNING: Could not load  FFMPEGDecoder library!");
            return false;
        }
    }

    public static native int getVersion();

    public static native boolean isRelease();

    /**
     * The surface is typed as Object, so the Java side does no type check on it.
     */
    public static native int decodeInit(Object surface, int w, int h);

    public static native int decodeFrame(byte[] buffer, int length);

    public static native int decodeRelease();
}
