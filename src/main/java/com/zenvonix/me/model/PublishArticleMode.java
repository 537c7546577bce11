/*
 * Pairs a total count with a list of UgcPostBean; getList and setList reach the field named
 * postIndex, so field-based mapping uses that name.
 */
package com.zenvonix.me.model;

import com.zenvonix.dsc.model.UgcPostBean;

import java.util.List;

public class PublishArticleMode {

    private int total;
    private List<UgcPostBean> postIndex;

    public List<UgcPostBean> getList() {
        return postIndex;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<UgcPostBean> postIndex) {
        this.postIndex = postIndex;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
