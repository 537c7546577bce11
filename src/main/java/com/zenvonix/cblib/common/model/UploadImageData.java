/*
 * Describes one skin-test image waiting to be uploaded: the user, the skin area, the local file
 * path and format, the device, the capture and upload times, and the server-side id it will be
 * linked to. Its fields are public and are set directly, and toString lists every one of them for
 * logging.
 */
package com.zenvonix.cblib.common.model;

/**
 * 待上传的图片数据模型
 *
 */
public class UploadImageData{
    public int id;
    public int userId;  // 用户id
    public long clientId;   // 本地数据库中rowId
    public int organ;   // 肤质检测的皮肤部位
    public String serverId; // 服务器端关联id
    public String pictureType;  // 本地文件图片的格式.
    public String deviceVersion;    // 本地操作设备的类型和操作系统版本
    public String takeTime; // 进行肤质检测分析的时间
    public String uploadTime;   // 上传检测图片的时间
    public String imagePath;    // 待上传的文件路径

    @Override
    public String toString() {
        return "UploadImageData{" +
                "id=" + id +
                ", userId=" + userId +
                ", clientId=" + clientId +
                ", organ=" + organ +
                ", serverId='" + serverId + '\'' +
                ", pictureType='" + pictureType + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", takeTime='" + takeTime + '\'' +
                ", uploadTime='" + uploadTime + '\'' +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }
}
