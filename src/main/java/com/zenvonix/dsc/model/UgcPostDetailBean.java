/*
 * Holds a user's post together with its images and its first page of comments, parsed from JSON by
 * Gson in objectFromData.
 */
package com.zenvonix.dsc.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * A user's post with its images and its first page of comments.
 */
public class UgcPostDetailBean {
    private UgcPostBean postIndex;
    /**
     * No field has a default, so each stays null when the JSON leaves it out.
     */
    private List<UgcImageBean> imgList;
    private List<PostCommentBean> postCommentList;

    /**
     * A null or empty string gives null instead of a bean, and malformed JSON makes Gson throw.
     */
    public static UgcPostDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, UgcPostDetailBean.class);
    }

    public UgcPostBean getPostIndex() {
        return postIndex;
    }

    public List<UgcImageBean> getImgList() {
        return imgList;
    }

    public List<PostCommentBean> getPostCommentList() {
        return postCommentList;
    }

    public void setPostCommentList(List<PostCommentBean> postCommentList) {
        this.postCommentList = postCommentList;
    }
}
