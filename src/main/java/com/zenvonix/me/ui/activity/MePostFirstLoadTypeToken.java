/*
 * Gson type token for PublishArticleMode, holding the first-load callback that uses it to parse
 * the page response.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.PublishArticleMode;
import com.google.gson.reflect.TypeToken;

class MePostFirstLoadTypeToken extends TypeToken<PublishArticleMode>{
    final MePostFirstLoadCallback owner;

    MePostFirstLoadTypeToken(MePostFirstLoadCallback owner) {
        this.owner = owner;
    }
}
