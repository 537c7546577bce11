package com.zenvonix.dsc.model;

/**
 * A banner of the community home: the post it opens and that post's type.
 */
public class BannerBean {
    private int id;
    private int postTypeId;
    private String title = "";
    private String cover = "";

    public int getId() {
        return id;
    }

    public int getPostTypeId() {
        return postTypeId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
