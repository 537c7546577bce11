package com.zenvonix.cblib.mirror.device;

import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.common.enums.AiDirectSeriesVersion;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.common.model.CaptureInfo;
import com.zenvonix.cblib.mirror.protocol.packet.firmware.FirmwareImage;
import com.zenvonix.cblib.mirror.v21.enums.CBWifiType;

import java.io.File;

/**
 * 镜子设备接口
 */
public interface MirrorDevice {

    /**
     * 设置网络
     * @param type CBWifiType
     */
    void setWifiType(CBWifiType type);

    /**
     * 系列版本
     * @return AiDirectSeriesVersion
     */
    AiDirectSeriesVersion getSeriesVersion();

    /**
     * 连接设备
     */
    void connect();

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 进度监听器
     * @param listener ConnectionCallback
     */
    void setProgressListener(Callback2.ConnectionCallback listener);

    /**
     * 释放连接资源
     */
    void release();

    /**
     * 是否已经链接
     * @return 是否已经链接
     */
    boolean isConnected();


    /**
     * 开启预览
     * @param previewSurfaceHolder SurfaceHolder
     * @param screenWidth  screen width
     * @param screenHeight screen height
     * @param previewCallback PreviewCallback
     */
    void startPreview(SurfaceHolder previewSurfaceHolder, int screenWidth, int screenHeight, Callback2.PreviewCallback previewCallback);

    /**
     * 预览中
     * @return 是否在预览
     */
    boolean isPreviewing();

    /**
     * 停止拍摄及预览
     */
    void stopPreview();

    /**
     * 拍摄
     */
    void startCapture();


    /**
     * 获取预览数据
     *
     * @param width                screen width
     * @param height               screen height
     * @param previewDataCallback callback
     */
    void requestPreviewData(int width, int height, Callback2.ValueCallback<SparseArray<CaptureInfo>> previewDataCallback);

    /**
     * 获取分析结果
     *
     * @param callback AnalysisCallback
     */
    void analyzePicture(Callback2.AnalysisCallback<AnalysisResult> callback);

    /**
     * 转换图片类型
     * @param imageType image type
     */
    CBImageType convertImageType(CBImageType imageType);

    /**
     * Get image type
     */
    CBImageType getImageType();

    /**
     * 上传数据
     * @param firmwareImage FirmwareImage
     * @param callback callback
     */
    void uploadFile(FirmwareImage firmwareImage, Callback2.ProgressCallback callback);

    /**
     * 解析固件
     * @param file File
     * @return FirmwareImage
     */
    FirmwareImage analyzeFile(File file);

    /**
     * 准备全路径文件名字
     * @param filePath file path
     * @return File
     */
    File prepareFile(File filePath);

    /**
     * 销毁
     */
    void onDestroy();

    /**
     * 设置设备名字
     * @param deviceName device name
     */
    void setDeviceName(String deviceName);

}
