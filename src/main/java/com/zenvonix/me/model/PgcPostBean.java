/*
 * Describes one post with its text, three cover addresses, counters, user fields and int flags,
 * and can be built straight from JSON through objectFromData. Every String field starts as an
 * empty string and every int as 0. An object made with new, or parsed from JSON lacking a key,
 * therefore returns "" rather than null for that text. Setters replace values without checks.
 */
package com.zenvonix.me.model;

import com.google.gson.Gson;

public class PgcPostBean {

    private int id;
    /**
     * Gson builds the object through the class's default constructor, so these initial values
     * survive for keys the JSON omits. A key present with an explicit JSON null still sets the
     * field to null, so callers cannot count on these getters never returning null.
     */
    private String title = "";
    private String fullContent = "";
    private String cover = "";
    private String localCoverUrl = "";
    private String thirdPartyCoverUrl = "";
    private int collectTotal;
    private int commentTotal;
    /**
     * The is-prefixed fields (isZan, isCollect, isReport) are ints as delivered, not booleans; the
     * class attaches no meaning to particular values.
     */
    private int isZan;
    private int isCollect;
    private String sceneName = "";
    private int sceneId;
    private int readCount;
    private int zanTotal;
    private int isReport;
    private String userName = "";
    private String userPhotoUrl = "";
    private int violation;

    public static PgcPostBean objectFromData(String str) {

        // A new Gson instance is made per call. Malformed JSON makes fromJson throw
        // JsonSyntaxException, and a null argument returns null instead of an object.
        return new Gson().fromJson(str, PgcPostBean.class);
    }

    public int getCollectTotal() {
        return collectTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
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

    public int getIsReport() {
        return isReport;
    }

    public int getIsZan() {
        return isZan;
    }

    public String getLocalCoverUrl() {
        return localCoverUrl;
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

    public int getZanTotal() {
        return zanTotal;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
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

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public void setLocalCoverUrl(String localCoverUrl) {
        this.localCoverUrl = localCoverUrl;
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

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
