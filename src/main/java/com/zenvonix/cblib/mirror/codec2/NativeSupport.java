/*
 * Static pass-throughs to CBLib for loading its native library and for a natively computed CRC32
 * over a byte array.
 */
package com.zenvonix.cblib.mirror.codec2;

import com.zenvonix.nativelib.CBLib;

public class NativeSupport {
    /** 加载本地库 */
    public static boolean isLibLoaded() {
        return CBLib.loadNativeLibrary();
    }

    /**
     * 计算数据包的CRC32值。<br>
     * @param data 数据包
     * @return CRC32值。
     */
    public static int computeCrc32(byte[] data){
        return CBLib.getCrc32(data);
    }
}
