/*
 * Holds one user post as a mutable bean that objectFromData fills from a JSON string through Gson,
 * which matches JSON keys to the field names shown here. Gson builds it with the implicit
 * no-argument constructor, so string fields with a "" initializer keep it when their key is
 * absent, while groupName stays null. A key sent explicitly as null still overrides the default.
 * Flag-like fields such as isCollect, isPraise and isReport are plain ints, and neither the parser
 * nor the setters check their values.
 */
package com.zenvonix.rf.model;

import com.google.gson.Gson;

public class UgcPostBean {
    private int id;
    /**
     * Empty-string defaults let readers skip a null check unless JSON or a setter supplies null.
     */
    private String title = "";
    private int groupId;
    /**
     * Unlike the neighbouring strings, groupName has no default and stays null until it is set.
     */
    private String groupName;
    private int sceneId;
    private String sceneName = "";
    private String cover = "";
    private String localCoverUrl = "";
    private String thirdPartyCoverUrl = "";
    private String content = "";
    private String fullContent = "";
    private int isCollect;
    private int isPraise;
    private int isReport;
    private int commentTotal;
    private int praiseTotal;
    private int avatar;
    private String userName = "";
    private String userPhotoUrl = "";
    private int userId;
    private int stateId;
    private int collectTotal;
    private int violation;
    /**
     * Changes only through its accessors and parsing; nothing in this class increments it.
     */
    private int  readCount;

    /**
     * Creates a new Gson on each call. A null string gives null, and malformed JSON or a value
     * that does not fit a field's type (for example, text for an int) makes Gson throw.
     */
    public static UgcPostBean objectFromData(String str) {

        return new Gson().fromJson(str, UgcPostBean.class);
    }

    public int getAvatar() {
        return avatar;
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

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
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

    public int getStateId() {
        return stateId;
    }

    public String getThirdPartyCoverUrl() {
        return thirdPartyCoverUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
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

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFullContent(String fullContent) {
        this.fullContent = fullContent;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setThirdPartyCoverUrl(String thirdPartyCoverUrl) {
        this.thirdPartyCoverUrl = thirdPartyCoverUrl;
    }

    /**
     * Like every setter here, stores the argument as given, so null replaces the "" default and
     * readers of title then see null.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
