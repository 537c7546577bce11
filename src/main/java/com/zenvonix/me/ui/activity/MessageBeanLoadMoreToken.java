/*
 * Gson type token for MessageBean, used by the load-more callback; the subclass records the
 * generic type for getType.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.MessageBean;
import com.google.gson.reflect.TypeToken;

class MessageBeanLoadMoreToken extends TypeToken<MessageBean> {

    final MyMsgLoadMoreCallback callback;

    MessageBeanLoadMoreToken(MyMsgLoadMoreCallback callback) {
        this.callback = callback;
    }

}
