/*
 * Holds a study group's detail as Gson parses it in objectFromData: the header fields, the inGroup
 * flag and the lists of articles, user posts and members.
 */
package com.zenvonix.dsc.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A study group: its header, its notices (articles), its members, its first posts, and whether the
 * current user is in it (inGroup 1) or not (0).
 */
public class GroupDetailBean {
    private int id;
    private String groupName = "";
    private String content = "";
    private String cover = "";
    private int inGroup;
    /**
     * Gson creates the object through the implicit no-argument constructor, so these empty lists
     * and the empty strings above stay in place when the JSON leaves a field out; an explicit null
     * in the JSON replaces them.
     */
    private List<PgcPostBean> pgcPostIndex = new ArrayList<>();
    private List<UgcPostBean> ugcPostIndex = new ArrayList<>();
    private List<DscUserBean> userList = new ArrayList<>();

    /**
     * A null or empty string gives null instead of a bean, and malformed JSON makes Gson throw.
     */
    public static GroupDetailBean objectFromData(String str) {
        return new Gson().fromJson(str, GroupDetailBean.class);
    }

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public int getInGroup() {
        return inGroup;
    }

    /**
     * Changes the membership flag in place on the bean that has already been parsed.
     */
    public void setInGroup(int inGroup) {
        this.inGroup = inGroup;
    }

    public List<PgcPostBean> getPgcPostIndex() {
        return pgcPostIndex;
    }

    public List<UgcPostBean> getUgcPostIndex() {
        return ugcPostIndex;
    }

    public List<DscUserBean> getUserList() {
        return userList;
    }
}
