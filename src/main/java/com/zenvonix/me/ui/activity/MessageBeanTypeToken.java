/*
 * Gson type token for MessageBean, used by the first-load callback; subclassing records the type
 * getType returns.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.MessageBean;
import com.google.gson.reflect.TypeToken;

class MessageBeanTypeToken extends TypeToken<MessageBean> {

    final MyMsgLoadCallback callback;

    MessageBeanTypeToken(MyMsgLoadCallback callback) {
        this.callback = callback;
    }

}
