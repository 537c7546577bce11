/*
 * Serializable record of the firmware version data for a mirror device: main and child version,
 * download location, description, type, parent id and timestamps. Two more fields, upgradeFlag and
 * localFilePath, hold the update state and the path of the downloaded file. An instance is built
 * either through the all-argument constructor or through the empty constructor followed by
 * setters. Getters return the stored values unchanged.
 */
package com.zenvonix.cblib.common.model.mirror;

import java.io.Serializable;

/**
 * Description:镜子设备固件版本信息
 */
public class MirrorFirmware implements Serializable {

    /**
     * Serialization compares this value when reading saved instances back. Changing it makes
     * objects written under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private long id;
    /**
     * 当前设备总固件版本标示
     */
    private String version;
    /**
     * 当前设备总固件子版本标示
     */
    private String childVersion;
    /**
     * 固件下载地址
     */
    private String firmwareUrl;
    /**
     * 固件内容描述
     */
    private String remark;
    private String remind;
    /**
     * 设备类型
     */
    private int type;
    /**
     * 父id
     */
    private int parentId;
    /**
     * 创建时间
     */
    private String createOn;
    /**
     * 更新时间
     */
    private String updateOn;

    /**
     * 是否有版本更新
     */
    private boolean upgradeFlag;

    /**
     * 本地的升级文件地址
     */
    private String localFilePath;

    public String getChildVersion() {
        return childVersion;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getFirmwareUrl() {
        return firmwareUrl;
    }

    public long getId() {
        return id;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public int getParentId() {
        return parentId;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemind() {
        return remind;
    }

    public int getType() {
        return type;
    }

    public String getUpdateOn() {
        return updateOn;
    }

    /**
     * Reads the same field as isUpgradeFlag, so both accessors always agree.
     */
    public boolean getUpgradeFlag() {
        return upgradeFlag;
    }

    public String getVersion() {
        return version;
    }

    public boolean isUpgradeFlag() {
        return upgradeFlag;
    }

    public void setChildVersion(String childVersion) {
        this.childVersion = childVersion;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public void setFirmwareUrl(String firmwareUrl) {
        this.firmwareUrl = firmwareUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateOn(String updateOn) {
        this.updateOn = updateOn;
    }

    public void setUpgradeFlag(boolean upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Each argument is copied into the field of the same name. Many adjacent parameters are
     * Strings, so passing them in the wrong order still compiles and silently swaps values such as
     * version and childVersion.
     */
    public MirrorFirmware(long id, String version, String childVersion, String firmwareUrl, String remark, String remind, int type, int parentId, String createOn, String updateOn, boolean upgradeFlag, String localFilePath) {

        this.id = id;
        this.version = version;
        this.childVersion = childVersion;
        this.firmwareUrl = firmwareUrl;
        this.remark = remark;
        this.remind = remind;
        this.type = type;
        this.parentId = parentId;
        this.createOn = createOn;
        this.updateOn = updateOn;
        this.upgradeFlag = upgradeFlag;
        this.localFilePath = localFilePath;
    }

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public MirrorFirmware() {
        super();
    }
}
