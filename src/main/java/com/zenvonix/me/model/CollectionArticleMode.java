package com.zenvonix.me.model;

import java.util.List;

/**
 * One page of the user's collected articles (api/post/collectPostIndexByUserId/list).
 */
public class CollectionArticleMode {
    private int total;
    private List<CollectionArticleBean> list;

    public List<CollectionArticleBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
