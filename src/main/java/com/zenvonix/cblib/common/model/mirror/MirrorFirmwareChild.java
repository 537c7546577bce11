/*
 * Serializable record of firmware version data with the same server fields as MirrorFirmware. It
 * has no upgrade flag and no local file path, and its id is an int rather than a long. Only the
 * implicit no-argument constructor exists, so every field is filled through setters and starts at
 * 0 or null.
 */
package com.zenvonix.cblib.common.model.mirror;

import java.io.Serializable;

public class MirrorFirmwareChild implements Serializable {

    /**
     * Each serializable class keeps its own value. This one must stay stable so that saved
     * MirrorFirmwareChild objects can still be read back; a change causes InvalidClassException.
     */
    private static final long serialVersionUID = 2L;

    /**
     * id
     */
    private int id;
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

    public String getChildVersion() {
        return childVersion;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getFirmwareUrl() {
        return firmwareUrl;
    }

    /**
     * Returns an int, while MirrorFirmware.getId returns a long, so copying an id from that class
     * into this one needs an explicit narrowing cast.
     */
    public int getId() {
        return id;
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

    public String getVersion() {
        return version;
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

    public void setId(int id) {
        this.id = id;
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

    public void setVersion(String version) {
        this.version = version;
    }

}
