/*
 * Gson type token for PublishArticleMode used by the load-more callback, which it holds as owner.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.PublishArticleMode;
import com.google.gson.reflect.TypeToken;

class MePostLoadMoreTypeToken extends TypeToken<PublishArticleMode>{
    final MePostLoadMoreCallback owner;

    MePostLoadMoreTypeToken(MePostLoadMoreCallback owner) {
        this.owner = owner;
    }
}
