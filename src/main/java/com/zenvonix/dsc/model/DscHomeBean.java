package com.zenvonix.dsc.model;

import java.util.List;

/**
 * The community home data (api/post/scene/list): the groups one can join or ask.
 */
public class DscHomeBean {
    private List<BeautyGroupBean> groupList;

    public List<BeautyGroupBean> getGroupList() {
        return groupList;
    }
}
