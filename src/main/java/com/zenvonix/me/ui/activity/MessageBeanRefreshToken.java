/*
 * Gson type token for MessageBean, used by the refresh callback; subclassing records the type that
 * getType returns.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.MessageBean;
import com.google.gson.reflect.TypeToken;

class MessageBeanRefreshToken extends TypeToken<MessageBean> {

    final MyMsgRefreshCallback callback;

    MessageBeanRefreshToken(MyMsgRefreshCallback callback) {
        this.callback = callback;
    }

}
