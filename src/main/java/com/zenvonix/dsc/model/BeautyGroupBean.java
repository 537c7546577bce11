package com.zenvonix.dsc.model;

/**
 * A group as listed: its id, title, cover and the scene it belongs to.
 */
public class BeautyGroupBean {
    private int id;
    private String title = "";
    private String cover = "";
    private String sceneName = "";

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSceneName() {
        return sceneName;
    }
}
