package com.zenvonix.me.model;

/**
 * A social account bound to the user: bindType 2 Weibo, 3 WeChat, 7 QQ.
 */
public class PlatformModel {
    private int bindType;

    public int getBindType() {
        return bindType;
    }
}
