/*
 * Gson type token for PublishArticleMode used by the refresh callback, which it holds as owner.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.PublishArticleMode;
import com.google.gson.reflect.TypeToken;

class MePostRefreshTypeToken extends TypeToken<PublishArticleMode>{
    final MePostRefreshCallback owner;

    MePostRefreshTypeToken(MePostRefreshCallback owner) {
        this.owner = owner;
    }
}
