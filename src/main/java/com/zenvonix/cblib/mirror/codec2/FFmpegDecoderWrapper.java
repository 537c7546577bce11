package com.zenvonix.cblib.mirror.codec2;

import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.nativelib.play.FFMPEGDecoder;

/**
 * 描述：FFMPEG解码。<br>
 */
public class FFmpegDecoderWrapper {

    /**
     * FFMPEG解码器初始化。<br>
     *
     * @param displaySurface 显示Surface对象。
     * @param width 宽度值。
     * @param height 高度值。
     * @return 错误码。
     */
    public static int initDecoder(Object displaySurface, int width, int height){
        return FFMPEGDecoder.decodeInit(displaySurface, width, height);
    }

    /**
     * 返回FFMPEG解码器释放状态。<br>
     *
     * @return true：表示已经释放；false：表示尚未释放。
     */
    public static boolean isReleased() {
        return FFMPEGDecoder.isRelease();
    }

    /**
     * 返回FFMPEG解码器是否就绪。<br>
     *
     * @return true：FFMPEG解码器已就绪；false：FFMPEG解码器未就绪。
     */
    public static boolean isReady() {
        // Ready here only means the native library loads. It says nothing about whether
        // initDecoder has run.
        return FFMPEGDecoder.loadNativeLibrary();
    }

    /**
     * FFMPEG解码一帧图像。<br>
     *
     * @param data 需要解码的数据
     * @param size 需要解码的数据字节数。
     * @return 错误码。
     */
    public static int decodeFrame(byte[] data, int size) {

        // These checks come before the native call and return their own codes: -1 for a null
        // buffer, -2 when size exceeds data.length. Other codes come from the decoder.
        if (data == null) {
            LogUtils.logError("MirrorFFMPEGDecoder", "null data buffer!");
            return -1;
        } else if (data.length < size) {
            LogUtils.logError("MirrorFFMPEGDecoder", "buffer.length<size");
            return -2;
        }
        return FFMPEGDecoder.decodeFrame(data, size);
    }

    /** 释放 FFMPEG 解码器。<br> */
    public static int releaseDecoder( ) {
        return FFMPEGDecoder.decodeRelease();
    }
}
