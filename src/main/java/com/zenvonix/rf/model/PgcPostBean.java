/*
 * Holds one post record parsed from JSON with Gson through objectFromData and exposes every field
 * through plain getters and setters. String fields start as empty strings and int fields as 0, so
 * keys absent from the JSON keep those defaults instead of null. There is no validation or derived
 * state; each setter stores its argument as given.
 */
package com.zenvonix.rf.model;

import com.google.gson.Gson;

public class PgcPostBean {

    /**
     * id : 0
     * title :
     * fullContent :
     * content :
     * cover :
     * readCount : 0
     * praiseTotal : 0
     * commentTotal : 0
     * collectTotal : 0
     * isPraise : 0
     * isCollect : 0
     * isReport : 0
     * violation : 0
     * userName :
     * userPhotoUrl :
     * localCoverUrl :
     * thirdPartyCoverUrl :
     * sceneName :
     * sceneId : 0
     */

    private int id;
    /**
     * Gson builds the object through the implicit no-argument constructor, so these initializers
     * run first and an absent key leaves an empty string; an explicit JSON null still overwrites
     * the field with null.
     */
    private String title = "";
    private String fullContent = "";
    private String content = "";
    private String cover = "";
    /**
     * Counters are stored as received; nothing here increments, bounds or checks them for negative
     * values.
     */
    private int readCount;
    private int praiseTotal;
    private int commentTotal;
    private int collectTotal;
    /**
     * These four values stay the raw ints from the JSON; no code in this class reads them as
     * booleans or checks their range.
     */
    private int isPraise;
    private int isCollect;
    private int isReport;
    private int violation;
    private String userName = "";
    /**
     * Several image address fields sit side by side; the bean does not pick among them, so callers
     * choose which one to load.
     */
    private String userPhotoUrl = "";
    private String localCoverUrl = "";
    private String thirdPartyCoverUrl = "";
    private String sceneName = "";
    private int sceneId;

    /**
     * Returns null for a null or empty string, as Gson.fromJson does, and throws
     * JsonSyntaxException for malformed JSON; a new Gson is created on each call.
     */
    public static PgcPostBean objectFromData(String str) {

        return new Gson().fromJson(str, PgcPostBean.class);
    }

    public int getCollectTotal() {
        return collectTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getFullContent() {
        return fullContent;
    }

    public int getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsReport() {
        return isReport;
    }

    public String getLocalCoverUrl() {
        return localCoverUrl;
    }

    public int getPraiseTotal() {
        return praiseTotal;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getThirdPartyCoverUrl() {
        return thirdPartyCoverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public int getViolation() {
        return violation;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    /**
     * Setters do not replace null with an empty string, so after setContent(null) the getter
     * returns null despite the field's default.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFullContent(String fullContent) {
        this.fullContent = fullContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public void setLocalCoverUrl(String localCoverUrl) {
        this.localCoverUrl = localCoverUrl;
    }

    public void setPraiseTotal(int praiseTotal) {
        this.praiseTotal = praiseTotal;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setThirdPartyCoverUrl(String thirdPartyCoverUrl) {
        this.thirdPartyCoverUrl = thirdPartyCoverUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }

    public void setViolation(int violation) {
        this.violation = violation;
    }
}
