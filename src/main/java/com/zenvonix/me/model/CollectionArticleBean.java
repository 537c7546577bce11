package com.zenvonix.me.model;

/**
 * A collected article: indexType tells a user post from an editor's article; stateId is 1 while
 * the article exists and 0 once it is deleted.
 */
public class CollectionArticleBean {
    private int id;
    private int indexType;
    private int stateId;
    private String title;
    private String cover;

    public int getId() {
        return id;
    }

    public int getIndexType() {
        return indexType;
    }

    public int getStateId() {
        return stateId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
