/*
 * Gson type token for CollectionArticleMode, keeping a reference to the callback that creates it.
 */
package com.zenvonix.me.discovery;

import com.zenvonix.me.model.CollectionArticleMode;
import com.google.gson.reflect.TypeToken;

class CollectionArticleTypeToken extends TypeToken<CollectionArticleMode> {
    final CollectionArticleCallback owner;

    CollectionArticleTypeToken(CollectionArticleCallback owner) {
        this.owner = owner;
    }
}
