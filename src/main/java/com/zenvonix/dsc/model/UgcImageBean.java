package com.zenvonix.dsc.model;

/**
 * One image of a user's post.
 */
public class UgcImageBean {
    private String cover = "";

    public String getCover() {
        return cover;
    }
}
