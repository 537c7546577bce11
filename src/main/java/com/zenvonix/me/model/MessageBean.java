package com.zenvonix.me.model;

import java.util.List;

/**
 * One page of the user's push messages (api/post/indexMessage/list): the messages and the total.
 */
public class MessageBean {
    private int total;
    private List<MyMessageModel> list;

    public List<MyMessageModel> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
