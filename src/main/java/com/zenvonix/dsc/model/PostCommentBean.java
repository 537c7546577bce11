package com.zenvonix.dsc.model;

/**
 * One comment of a post. Two beans with the same id are the same comment, and the newest (highest
 * id) sorts first, so the last of a sorted list is the cursor for the next page.
 */
public class PostCommentBean implements Comparable<PostCommentBean> {
    private int id;
    private int userId;
    private String userName = "";
    private String userPhotoUrl = "";
    private String content = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int compareTo(PostCommentBean other) {
        return Integer.compare(other.id, id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PostCommentBean && ((PostCommentBean) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
