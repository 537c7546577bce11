/*
 * Groups four kinds of reminder content: a UserRemind, a course list, a hair list and one RFModel.
 */
package com.zenvonix.me.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemindBean {
    /**
     * Gson reads the JSON key userRemind into mirror and sourceList into courceList. Renaming
     * these Java fields is harmless, but changing the annotation strings breaks parsing; hairList
     * and rf are matched by their own names.
     */
    @SerializedName("userRemind")
    private UserRemind mirror;

    @SerializedName("sourceList")    // 解析的时候，使用另一个名字
    private List<MeCourseModel> courceList;

    private List<HairModel> hairList;

    private RFModel rf;

    public List<MeCourseModel> getCourceList() {
        return courceList;
    }

    public List<HairModel> getHairList() {
        return hairList;
    }

    public UserRemind getMirror() {
        return mirror;
    }

    public RFModel getRf() {
        return rf;
    }

    public void setCourceList(List<MeCourseModel> courceList) {
        this.courceList = courceList;
    }

    public void setHairList(List<HairModel> hairList) {
        this.hairList = hairList;
    }

    public void setMirror(UserRemind mirror) {
        this.mirror = mirror;
    }

    public void setRf(RFModel rf) {
        this.rf = rf;
    }
}
