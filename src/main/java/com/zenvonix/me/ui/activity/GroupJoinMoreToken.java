/*
 * Subclassing TypeToken keeps GoupJoinMode at runtime, giving MyGroupMoreCallback the Type it
 * passes to Gson when parsing a load-more page.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.GoupJoinMode;
import com.google.gson.reflect.TypeToken;

/**
 * 加入更多分组Token
 */
class GroupJoinMoreToken extends TypeToken<GoupJoinMode>{
    final MyGroupMoreCallback outer;

    GroupJoinMoreToken(MyGroupMoreCallback callback) {
        outer = callback;
    }
}
