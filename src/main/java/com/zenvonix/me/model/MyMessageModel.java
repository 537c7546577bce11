/*
 * Holds one message entry made of user fields (userId, userName, userPhotoUrl), post-index fields
 * (postIndexId, indexTitle, indexType), a read state, a state type and an update time. Every
 * setter stores its argument as given, with no checks.
 */
package com.zenvonix.me.model;

public class MyMessageModel {
    private int id;
    private String indexTitle;
    private int indexType;
    /**
     * The read state is an int, not a boolean; numbers pass through unchanged, so callers decide
     * which values count as read.
     */
    private int isRead;
    private int postIndexId;
    private int stateType;
    /**
     * The update time stays a String exactly as received; nothing here parses or checks its
     * format, so comparing two values compares text, not time.
     */
    private String updateTime;
    private int userId;
    private String userName;
    private String userPhotoUrl;

    public int getId() {
        return id;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public int getIndexType() {
        return indexType;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getPostIndexId() {
        return postIndexId;
    }

    public int getStateType() {
        return stateType;
    }

    public String getUpdateTime() {
        return updateTime;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setPostIndexId(int postIndexId) {
        this.postIndexId = postIndexId;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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
}
