/*
 * Holds an article and its first page of comments, parsed from JSON by Gson in objectFromData.
 */
package com.zenvonix.dsc.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * An article with its first page of comments.
 */
public class PgcPostDetailBean {
    private PgcPostBean pgcPostBean;
    /**
     * Neither field has a default, so each stays null when the JSON leaves it out.
     */
    private List<PostCommentBean> postCommentList;

    public static PgcPostDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, PgcPostDetailBean.class);
    }

    public PgcPostBean getPgcPostBean() {
        return pgcPostBean;
    }

    public List<PostCommentBean> getPostCommentList() {
        return postCommentList;
    }

    /**
     * Replaces the comment list in place on the parsed bean.
     */
    public void setPostCommentList(List<PostCommentBean> postCommentList) {
        this.postCommentList = postCommentList;
    }
}
