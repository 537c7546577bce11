package com.zenvonix.me.model;

import java.util.List;

/**
 * One page of the groups the user has joined (api/post/userGroup/list): the groups and the total.
 */
public class GoupJoinMode {
    private int total;
    private List<BeautyGroupBean> list;

    public List<BeautyGroupBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
