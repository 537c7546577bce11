package com.zenvonix.me.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenvonix.me.model.RemindBean;

/**
 * Subclassing TypeToken keeps RemindBean visible to Gson for the refreshed reminders.
 */
class RemindBeanTypeToken extends TypeToken<RemindBean> {
    final RemindLoadCallback2 callback;

    RemindBeanTypeToken(RemindLoadCallback2 callback) {
        this.callback = callback;
    }
}
