/*
 * Subclass that fixes the generic type List of PgcPostBean, so getType returns it for Gson
 * deserialization.
 */
package com.zenvonix.rf.nurse;

import com.zenvonix.rf.model.PgcPostBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PgcPostTypeToken extends TypeToken<List<PgcPostBean>> {
    final PgcPostListCallback owner;
    PgcPostTypeToken(PgcPostListCallback postListCallback) {
        this.owner = postListCallback;
    }
}
