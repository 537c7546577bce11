/*
 * Gson type token for RemindBean, used by RemindLoadSimpleCallback to parse reminder responses; it
 * keeps a reference to that callback.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.RemindBean;
import com.google.gson.reflect.TypeToken;

class RemindBeanLoadTypeToken extends TypeToken<RemindBean> {
    final RemindLoadSimpleCallback callback;

    RemindBeanLoadTypeToken(RemindLoadSimpleCallback remindLoadSimpleCallback) {
        this.callback = remindLoadSimpleCallback;
    }
}
