/*
 * Wraps a native CRC-32 routine: getCrc32 can only be linked after the library that
 * loadNativeLibrary loads is present.
 */
package com.zenvonix.nativelib;

/**
 * Crc32校验类.
 */
public class CBLib {

    /**
     * 加载底层库文件.
     * @return boolean
     */
    public static boolean loadNativeLibrary() {
        try {
            System.loadLibrary("CBLib");
            return true;
        } catch (UnsatisfiedLinkError e) {
            // A missing library becomes a false return and a warning, not a thrown error.
            System.err.println("WARNING: Could not load  CBLib library!");
            return false;
        }
    }

    /**
     * 获取数据的Crc32验证值.
     * @param data 字节数组
     * @return int值
     */
    public static native int getCrc32(byte[] data);
}
