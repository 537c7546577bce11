/*
 * Holds a group member's name and avatar URL, both empty strings by default; only the avatar URL
 * can be read back.
 */
package com.zenvonix.dsc.model;

/**
 * A member of a group, shown by avatar.
 */
public class DscUserBean {
    private String userName = "";
    private String userPhotoUrl = "";

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
