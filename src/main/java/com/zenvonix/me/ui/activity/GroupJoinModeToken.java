/*
 * Subclassing TypeToken keeps the generic argument GoupJoinMode at runtime, giving
 * MyGroupLoadCallback the Type it hands to Gson.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.GoupJoinMode;
import com.google.gson.reflect.TypeToken;

/**
 * 加入分组模型Token
 */
class GroupJoinModeToken extends TypeToken<GoupJoinMode>{
    final MyGroupLoadCallback outer;

    GroupJoinModeToken(MyGroupLoadCallback callback) {
        outer = callback;
    }
}
