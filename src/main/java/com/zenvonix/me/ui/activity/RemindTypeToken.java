package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.RemindBean;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for parsing the profile response into RemindBean.
 */
class RemindTypeToken extends TypeToken<RemindBean> {

    final RemindLoadCallback remindActivity;

    RemindTypeToken(RemindLoadCallback activity) {
        this.remindActivity = activity;
    }
}
