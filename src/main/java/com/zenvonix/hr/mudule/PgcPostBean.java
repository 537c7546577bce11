/*
 * Holds one post's text, cover images, author display data, counters and per-user flags, and
 * builds itself from JSON through Gson. There are no annotations, so Gson matches JSON keys to the
 * field names exactly, and a renamed field silently stops being filled. Every String field starts
 * as "" and every int as 0. A field keeps that default when its key is missing from the JSON.
 * Apart from objectFromData, the class is plain getters and setters that store whatever they are
 * given.
 */
package com.zenvonix.hr.mudule;

import com.google.gson.Gson;

public class PgcPostBean {

    private int collectTotal;
    private int commentTotal;
    /**
     * The "" initializers survive Gson parsing because the class has an implicit no-arg
     * constructor that Gson can run, which leaves missing keys at "". An explicit JSON null still
     * sets the String field to null, so callers can't rely on these fields being non-null.
     */
    private String content = "";
    private String cover = "";
    private String fullContent = "";
    private int id;
    /**
     * These three int flags take whatever integers the JSON holds. Nothing here limits them to 0
     * and 1, and a missing key leaves 0.
     */
    private int isCollect;
    private int isPraise;
    private int isReport;
    private String localCoverUrl = "";
    private int praiseTotal;
    private int readCount;
    private int sceneId;
    private String sceneName = "";
    private String thirdPartyCoverUrl = "";
    private String title = "";
    private String userName = "";
    private String userPhotoUrl = "";
    private int violation;

    /**
     * Each call builds a fresh Gson instance and parses the whole string into a new bean. Gson
     * returns null for null input, and it throws JsonSyntaxException when the text is malformed or
     * a value has the wrong type for its field, such as text where an int is expected.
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
     * Like the other String setters, this stores the argument as given, so passing null overrides
     * the "" default.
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
