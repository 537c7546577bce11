/*
 * Holds one user-created post, parsed from JSON with Gson. Along with text, covers, counters and
 * per-user flags, it carries author ids, a group and a state id. No fields are annotated, so JSON
 * keys must match the field names exactly. Most String fields default to "", and every int
 * defaults to 0 when its key is absent. The rest of the class is getters and setters with no
 * validation.
 */
package com.zenvonix.hr.mudule;

import com.google.gson.Gson;

public class UgcPostBean {

    /**
     * Kept as an int even though the author photo is a separate String URL; Gson fails with
     * JsonSyntaxException if the JSON sends a non-numeric value here.
     */
    private int avatar;
    private int collectTotal;
    private int commentTotal;
    /**
     * These "" defaults hold only when a key is absent, because Gson runs the implicit no-arg
     * constructor before it fills fields. A key sent with an explicit null sets the field to null.
     */
    private String content = "";
    private String cover = "";
    private String fullContent = "";
    private int groupId;
    /**
     * This is the only String field with no initializer, so it stays null when the JSON has no
     * groupName key. Callers that assume non-null Strings, as they might for the other fields,
     * need a check here.
     */
    private String groupName;
    private int id;
    /**
     * These int flags hold whatever integers arrive in the JSON, with no range check, and are 0
     * when absent.
     */
    private int isCollect;
    private int isPraise;
    private int isReport;
    private String localCoverUrl = "";
    private int praiseTotal;
    private int readCount;
    private int sceneId;
    private String sceneName = "";
    /**
     * An int with no range or set of allowed values enforced here. A missing key leaves 0.
     */
    private int stateId;
    private String thirdPartyCoverUrl = "";
    private String title = "";
    private int userId;
    private String userName = "";
    private String userPhotoUrl = "";
    private int violation;

    /**
     * Creates a new Gson per call. The result is null for null input, and malformed JSON or a type
     * mismatch throws JsonSyntaxException rather than returning a partial bean.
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

    /**
     * Stores the value as given; null is accepted and matches this field's own default.
     */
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
